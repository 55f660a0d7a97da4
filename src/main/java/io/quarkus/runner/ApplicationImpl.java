/*
 * Starts the service by setting up build-time logging, creating one StartupContext and running
 * fourteen startup steps in a fixed order, and stopping closes that context. Each step reads keys
 * that earlier steps stored and stores its own. That makes the array order a dependency order: the
 * worker pool comes before Vert.x core, the handler steps come before the router steps,
 * finalizeRouter comes before the shutdown listener, and the socket opens last.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer1479234591;
import io.quarkus.deployment.steps.CorsProcessor$corsHandler1853021409;
import io.quarkus.deployment.steps.HttpSecurityProcessor$initFilters1404563282;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1674512043;
import io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$handler1726386313;
import io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit1521539651;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor1310532171;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1139378245;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxHttpProcessor$redirectHandler1293452117;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run loads: it runs the startup steps in the order in which each
 * one finds the context values that the steps before it stored.
 */
public class ApplicationImpl extends Application {

    static {
        // Marks the start of static initialisation for the startup time that printStartupTime
        // reports at the end of doStart.
        Timing.staticInitStarted(false);
    }

    /**
     * The context is created in doStart and closed in doStop, so doStop expects doStart to have
     * run, because the field stays null until then.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Logging is configured before any step runs, and this first access to Config runs its
        // static initializer, which loads every configuration root.
        LoggingSetupRecorder.initializeBuildTimeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
                Config.ConsoleRuntimeConfig, LaunchMode.NORMAL);
        context = new StartupContext();
        context.setCommandLineArguments(args);
        StartupTask[] steps = {
                new ThreadPoolSetup$createExecutor1310532171(),
                new VertxCoreProcessor$build1139378245(),
                new ArcProcessor$initializeContainer1479234591(),
                new SmallRyeOpenApiProcessor$handler1726386313(),
                new StaticResourcesProcessor$runtimeInit1521539651(),
                new VertxHttpProcessor$redirectHandler1293452117(),
                new CorsProcessor$corsHandler1853021409(),
                new HttpSecurityProcessor$initFilters1404563282(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1674512043(),
                new VertxHttpProcessor$openSocket1866188241(),
        };
        // An exception from any step ends the loop at that step, so the steps after it never run
        // and printStartupTime is skipped.
        for (StartupTask step : steps) {
            step.deploy(context);
        }
        Timing.printStartupTime(getName(), "1.0.0", "2.10.4.Final",
                "cdi, security, smallrye-health, smallrye-openapi, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        return "http-service";
    }
}

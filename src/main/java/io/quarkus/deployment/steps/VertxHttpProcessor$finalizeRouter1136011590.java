/*
 * Finishes HTTP routing during startup by building a VertxHttpRecorder from the HTTP build-time
 * and runtime configuration. It creates a graceful shutdown handler and shares it through the
 * StartupContext, then mounts the framework router onto the main router under "/q/". Finally it
 * passes three prioritized filters to finalizeRouter, together with the routers, Vert.x,
 * configuration and an executor. The routers and handlers are fetched from the context by key, so
 * this task relies on preinitializeRouter having stored "proxykey56" and "proxykey58", and on
 * initializeRouter having stored "proxykey128".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The array holds intermediate objects at fixed indexes; 15 entries cover indexes 0 to 14,
        // the highest one used below.
        Object[] slots = new Object[15];
        deploy_0(context, slots);
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] slots) {
        // The runtime HTTP configuration is wrapped in a RuntimeValue because the recorder
        // constructor takes it in that form; the build-time one is passed directly.
        slots[13] = Config.HttpBuildTimeConfig;
        slots[14] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[13];
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[14];
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        slots[0] = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);
        VertxHttpRecorder recorder = (VertxHttpRecorder) slots[0];
        Object gracefulShutdownHandler = recorder.createGracefulShutdownHandler();
        // The handler is published under "proxykey130" and read back from the context further down
        // rather than taken from this local.
        context.putValue("proxykey130", gracefulShutdownHandler);
        // These are the main router stored by preinitializeRouter and the framework router stored
        // by initializeRouter.
        Object mainRouter = context.getValue("proxykey56");
        Object frameworkRouter = context.getValue("proxykey128");
        recorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
        // The initial capacity matches the three filters added below.
        slots[8] = new ArrayList(3);
        slots[2] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter = (Filters.SimpleFilter) slots[2];
        simpleFilter.setHandler((Handler) context.getValue("proxykey28"));
        // Priorities descend in the order the filters are added, 300, 200 and then 100, and each
        // filter takes its handler from its own context key.
        simpleFilter.setPriority(300);
        slots[3] = simpleFilter;
        slots[4] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter2 = (Filters.SimpleFilter) slots[4];
        simpleFilter2.setHandler((Handler) context.getValue("proxykey41"));
        simpleFilter2.setPriority(200);
        slots[5] = simpleFilter2;
        slots[6] = new Filters.SimpleFilter();
        Filters.SimpleFilter simpleFilter3 = (Filters.SimpleFilter) slots[6];
        simpleFilter3.setHandler((Handler) context.getValue("proxykey42"));
        simpleFilter3.setPriority(100);
        slots[7] = simpleFilter3;
        // The list in slots[8] is the same instance later stored in slots[9] and handed to
        // finalizeRouter.
        List filters = (List) slots[8];
        filters.add(slots[3]);
        filters.add(slots[5]);
        filters.add(slots[7]);
        slots[9] = filters;
        slots[10] = Config.LiveReloadConfig_2;
        // The Optional argument of finalizeRouter is left empty.
        slots[11] = Optional.empty();
        slots[12] = Config.ShutdownConfig;

        Object beanContainer = context.getValue("proxykey116");
        Object defaultRouteHandler = context.getValue("proxykey119");
        Object vertx = context.getValue("proxykey49");
        LiveReloadConfig config = (LiveReloadConfig) slots[10];
        Optional optional = (Optional) slots[11];
        Object mainRouter2 = context.getValue("proxykey56");
        Object mutinyRouter = context.getValue("proxykey58");
        // The launch mode is looked up by name, and valueOf throws IllegalArgumentException if no
        // constant has that name.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownFilter = context.getValue("proxykey130");
        ShutdownConfig shutdownConfig = (ShutdownConfig) slots[12];
        Object executor = context.getValue("proxykey34");
        // The arguments are positional: after the two routers come the root path "/", the NORMAL
        // launch mode, a false flag and a null. The handler read back from "proxykey130" is cast
        // to GracefulShutdownFilter, so createGracefulShutdownHandler must return that type or the
        // cast throws ClassCastException.
        recorder.finalizeRouter((BeanContainer) beanContainer,
                (Consumer) defaultRouteHandler, (List) slots[9],
                (Supplier) vertx, config,
                optional, (RuntimeValue) mainRouter2,
                (RuntimeValue) mutinyRouter, "/",
                launchMode, false,
                null, (GracefulShutdownFilter) gracefulShutdownFilter,
                shutdownConfig, (Executor) executor);
    }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Configures the Vert.x core and stores its supplier under "proxykey49" and the event loop count
 * under "proxykey32". It reads the worker pool under "proxykey34", so createExecutor runs first.
 */
public class VertxCoreProcessor$build1139378245 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.VertxConfiguration;
        VertxConfiguration vertxConfiguration = (VertxConfiguration) slots[2];
        slots[0] = new VertxCoreRecorder();
        VertxCoreRecorder recorder = (VertxCoreRecorder) slots[0];
        // No option customizers are registered, so the list stays empty.
        slots[1] = new ArrayList();
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = context.getValue("proxykey34");
        context.putValue("proxykey49", recorder.configureVertx(vertxConfiguration, LaunchMode.valueOf("NORMAL"),
                shutdownContext, (List) slots[1], (ExecutorService) executor));
        context.putValue("proxykey32", recorder.calculateEventLoopThreads(vertxConfiguration));
    }
}

/*
 * Builds the blocking worker pool from ThreadPoolConfig and stores it under proxykey34. The
 * VertxCoreRecorder made here only supplies the thread factory and the execution context handler,
 * and it is a separate instance from the one VertxCoreProcessor.build creates.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Creates the blocking worker pool and stores it under "proxykey34" for configureVertx and
 * finalizeRouter.
 */
public class ThreadPoolSetup$createExecutor1310532171 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.ThreadPoolConfig;
        slots[0] = new ExecutorRecorder((ThreadPoolConfig) slots[2]);
        slots[1] = new VertxCoreRecorder();
        VertxCoreRecorder coreRecorder = (VertxCoreRecorder) slots[1];
        // setupRunTime receives the shutdown context held by StartupContext, which
        // ApplicationImpl.doStop closes.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL, the same mode ApplicationImpl uses for logging and
        // Config uses for its builder, and this one value goes to both the thread factory and
        // setupRunTime.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey34", ((ExecutorRecorder) slots[0]).setupRunTime(shutdownContext, launchMode,
                coreRecorder.createThreadFactory(launchMode), coreRecorder.executionContextHandler()));
    }
}

/*
 * Hands the shutdown recorder a listener list that holds only the value stored under proxykey130.
 * The recorder is built from ShutdownConfig, so settings such as quarkus.shutdown.timeout apply to
 * that filter when shutdown runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the graceful shutdown filter that finalizeRouter stored under "proxykey130" as a
 * shutdown listener, so it must run after finalizeRouter.
 */
public class ShutdownListenerBuildStep$setupShutdown1674512043 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.ShutdownConfig;
        slots[0] = new ShutdownRecorder((ShutdownConfig) slots[2]);
        // The list is sized for the one listener added below, and it reads proxykey130 here, so
        // finalizeRouter must come earlier in ApplicationImpl's step array.
        slots[1] = new ArrayList(1);
        List listeners = (List) slots[1];
        listeners.add(context.getValue("proxykey130"));
        ((ShutdownRecorder) slots[0]).setListeners(listeners);
    }
}

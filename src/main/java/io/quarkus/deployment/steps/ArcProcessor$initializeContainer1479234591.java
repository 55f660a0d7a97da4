package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the bean container with the beans of the ComponentsProvider and stores it under
 * "proxykey116" for finalizeRouter.
 */
public class ArcProcessor$initializeContainer1479234591 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Any Throwable from this block, including the checked exceptions of the recorder, is
        // rethrown unchanged instead of wrapped.
        try {
            slots[0] = new ArcRecorder();
            ArcRecorder recorder = (ArcRecorder) slots[0];
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            slots[1] = recorder.initContainer(shutdownContext, null);
            // No bean container listeners are registered, so the list stays empty.
            slots[2] = new ArrayList();
            context.putValue("proxykey116", recorder.initBeanContainer((ArcContainer) slots[1], (List) slots[2]));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

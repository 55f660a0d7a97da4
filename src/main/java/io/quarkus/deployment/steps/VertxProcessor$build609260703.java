/*
 * Configures and starts Vert.x. configureVertx receives the Vert.x supplier from "proxykey49", two
 * new empty maps, the NORMAL launch mode and the ShutdownContext. forceStart is then called with
 * that supplier, and its result is published as "proxykey94".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] slots = new Object[6];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        HashMap hashMap;
        HashMap hashMap2;
        slots[0] = new VertxRecorder();
        // Both maps are new and empty; each one occupies two slots and is passed to configureVertx
        // as is.
        slots[2] = new HashMap();
        hashMap = (HashMap) slots[2];
        slots[3] = hashMap;
        slots[4] = new HashMap();
        hashMap2 = (HashMap) slots[4];
        slots[5] = hashMap2;
        Supplier vertx = (Supplier) context.getValue("proxykey49");
        HashMap map = (HashMap) slots[3];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        HashMap map2 = (HashMap) slots[5];
        ((VertxRecorder) slots[0]).configureVertx(vertx, (Map) map, launchMode, shutdownContext, (Map) map2);
        // forceStart is reached only after configureVertx has returned without throwing.
        VertxRecorder recorder = (VertxRecorder) slots[0];
        // This fetches "proxykey49" again instead of reusing vertx; it is the same context key.
        context.putValue("proxykey94", recorder.forceStart((Supplier) context.getValue("proxykey49")));
    }
}

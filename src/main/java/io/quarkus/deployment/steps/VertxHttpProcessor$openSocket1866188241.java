/*
 * Starts the HTTP server with a VertxHttpRecorder built from the HTTP configuration. startServer
 * receives the Vert.x supplier from "proxykey49", the ShutdownContext stored under its class name,
 * the NORMAL launch mode, the IO-thread supplier from "proxykey32" and an empty list. Any
 * throwable raised on this path reaches the caller unchanged through rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[6];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            ArrayList arrayList;
            slots[4] = Config.HttpBuildTimeConfig;
            slots[5] = Config.HttpConfiguration_2;
            HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[4];
            HttpConfiguration httpConfiguration = (HttpConfiguration) slots[5];
            RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
            slots[0] = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);
            // The list starts empty and is passed to startServer as is; slots 2 and 3 refer to the
            // same instance.
            slots[2] = new ArrayList();
            arrayList = (ArrayList) slots[2];
            slots[3] = arrayList;
            Object vertx = context.getValue("proxykey49");
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object ioThreads = context.getValue("proxykey32");
            ((VertxHttpRecorder) slots[0]).startServer((Supplier) vertx,
                    (ShutdownContext) shutdownContext, launchMode, false, true,
                    (Supplier) ioThreads, arrayList, false);
        } catch (Throwable thrown) {
            // rethrow$ never returns normally; the throw statement only lets the catch block end
            // abruptly under the language's flow rules.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates without being wrapped.
        throw (T) thrown;
    }
}

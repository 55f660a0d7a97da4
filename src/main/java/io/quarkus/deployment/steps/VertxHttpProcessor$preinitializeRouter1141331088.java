/*
 * Creates the main router and its Mutiny form. The recorder initializes a router from the Vert.x
 * supplier under "proxykey49" and stores it as "proxykey56". It then reads that key back, wraps
 * the router with createMutinyRouter and stores the result as "proxykey58". initializeRouter and
 * finalizeRouter read these keys, so this task has to run before both of them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.HttpBuildTimeConfig;
        slots[3] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[2];
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[3];
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        slots[0] = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);
        Object vertx = context.getValue("proxykey49");
        VertxHttpRecorder recorder = (VertxHttpRecorder) slots[0];
        Object routerProxy = recorder.initializeRouter((Supplier) vertx);
        context.putValue("proxykey56", routerProxy);

        // createMutinyRouter takes the router as a RuntimeValue, so the stored object must have
        // that type or this cast throws.
        Object mainRouter = context.getValue("proxykey56");
        Object mutinyRouter = recorder.createMutinyRouter((RuntimeValue) mainRouter);
        context.putValue("proxykey58", mutinyRouter);
    }
}

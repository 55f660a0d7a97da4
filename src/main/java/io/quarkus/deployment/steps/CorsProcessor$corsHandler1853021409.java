package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Creates the CORS filter handler and stores it under "proxykey28" for finalizeRouter. The
 * handler is null unless quarkus.http.cors is true.
 */
public class CorsProcessor$corsHandler1853021409 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CorsProcessor.corsHandler");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[0] = new CORSRecorder((HttpConfiguration) slots[1]);
        context.putValue("proxykey28", ((CORSRecorder) slots[0]).corsHandler());
    }
}

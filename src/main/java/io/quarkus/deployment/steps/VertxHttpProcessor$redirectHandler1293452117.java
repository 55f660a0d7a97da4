/*
 * Builds the handler for non-application paths and stores it under proxykey126. The recorder is
 * given the framework root "/q/" and the application root "/" first, and only then asked for the
 * handler, so the handler is built from those two roots.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Creates the handler that redirects paths of the main router to the framework router under
 * "/q/" and stores it under "proxykey126" for initializeRouter.
 */
public class VertxHttpProcessor$redirectHandler1293452117 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.redirectHandler");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpBuildTimeConfig;
        slots[2] = Config.HttpConfiguration_2;
        slots[0] = new VertxHttpRecorder((HttpBuildTimeConfig) slots[1], new RuntimeValue(slots[2]));
        VertxHttpRecorder recorder = (VertxHttpRecorder) slots[0];
        // ApplicationImplTest shows the effect: /health answers 301 with Location /q/health, and
        // /health/live?a=1 goes to /q/health/live?a=1 with its query kept.
        recorder.setNonApplicationRedirectHandler("/q/", "/");
        context.putValue("proxykey126", recorder.getNonApplicationRedirectHandler());
    }
}

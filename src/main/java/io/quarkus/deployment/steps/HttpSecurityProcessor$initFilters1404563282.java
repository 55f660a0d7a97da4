/*
 * Builds both HTTP security filter handlers from one HttpSecurityRecorder and stores them in the
 * startup context. The recorder receives the runtime HTTP configuration wrapped in a RuntimeValue
 * and the build-time HTTP configuration as is.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Creates the authentication filter handler under "proxykey41" and the authorization filter
 * handler under "proxykey42" for finalizeRouter.
 */
public class HttpSecurityProcessor$initFilters1404563282 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initFilters");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[2] = Config.HttpBuildTimeConfig;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[2];
        slots[0] = new HttpSecurityRecorder(new RuntimeValue(slots[1]), buildTimeConfig);
        HttpSecurityRecorder recorder = (HttpSecurityRecorder) slots[0];
        // The authentication handler takes the proactive authentication setting from the same
        // build-time config object that the recorder was built with.
        context.putValue("proxykey41", recorder.authenticationMechanismHandler(buildTimeConfig.auth.proactive));
        context.putValue("proxykey42", recorder.permissionCheckHandler());
    }
}

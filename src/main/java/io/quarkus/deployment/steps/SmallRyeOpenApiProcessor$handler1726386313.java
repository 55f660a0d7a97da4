/*
 * Builds the OpenAPI document handler and stores it under proxykey68. The runtime HTTP
 * configuration goes to the recorder wrapped in a RuntimeValue, while OpenApiRuntimeConfig is
 * passed straight to handler().
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;

/**
 * Creates the handler that serves the OpenAPI document and stores it under "proxykey68" for the
 * four OpenAPI routes of initializeRouter.
 */
public class SmallRyeOpenApiProcessor$handler1726386313 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.HttpConfiguration_2;
        slots[2] = Config.OpenApiRuntimeConfig;
        slots[0] = new OpenApiRecorder(new RuntimeValue(slots[1]));
        // ComponentsProviderImpl registers the OpenApiDocumentService bean for the OpenAPI routes,
        // and ApplicationImpl runs initializeContainer before this step.
        context.putValue("proxykey68", ((OpenApiRecorder) slots[0]).handler((OpenApiRuntimeConfig) slots[2]));
    }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

/**
 * Creates the default route that serves the files under META-INF/resources and stores it under
 * "proxykey119" for finalizeRouter.
 */
public class StaticResourcesProcessor$runtimeInit1521539651 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[2] = Config.HttpConfiguration_2;
        slots[3] = Config.HttpBuildTimeConfig;
        slots[0] = new StaticResourcesRecorder(new RuntimeValue(slots[2]), (HttpBuildTimeConfig) slots[3]);
        // The known paths are the files shipped in META-INF/resources; "/" is served by its index.html.
        slots[1] = new HashSet();
        Set knownPaths = (Set) slots[1];
        knownPaths.add("/index.html");
        knownPaths.add("/");
        context.putValue("proxykey119", ((StaticResourcesRecorder) slots[0]).start(knownPaths));
    }
}

/*
 * Registers routes on two routers at startup. A VertxHttpRecorder built from the HTTP
 * configuration initializes a router from the Vert.x supplier under "proxykey49" and publishes it
 * as "proxykey128", which finalizeRouter later mounts under "/q/". Six health paths, each with its
 * own SmallRye handler, and four OpenAPI paths sharing the handler from "proxykey68" are added to
 * that router. Two catch-all routes go on the main router stored under "proxykey56" by
 * preinitializeRouter. Every registration follows the same pattern: build a BasicRoute, set its
 * path, fetch the router and the handler, pick a HandlerType by name, and call addRoute.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Forty entries cover indexes 0 to 39, and the two configuration objects sit at the top,
        // at 38 and 39.
        Object[] slots = new Object[40];
        deploy_0(context, slots);
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] slots) {
        slots[38] = Config.HttpBuildTimeConfig;
        slots[39] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) slots[38];
        HttpConfiguration httpConfiguration = (HttpConfiguration) slots[39];
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        slots[0] = new VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);
        Object vertx = context.getValue("proxykey49");
        VertxHttpRecorder recorder = (VertxHttpRecorder) slots[0];
        // This is the same recorder method preinitializeRouter calls, but its result here is
        // stored under a different key, "proxykey128".
        Object frameworkRouterProxy = recorder.initializeRouter((Supplier) vertx);
        // The router is read back from the context before each addRoute call, so every
        // registration below targets whatever object is stored under this key.
        context.putValue("proxykey128", frameworkRouterProxy);
        // Each BasicRoute is passed to addRoute as a Function and is also kept in the following
        // slot.
        slots[2] = new BasicRoute();
        BasicRoute basicRoute = (BasicRoute) slots[2];
        basicRoute.setPath("/health");
        slots[3] = basicRoute;
        slots[4] = new SmallRyeHealthHandler();
        // The handler is kept in both slots 4 and 5, and that single instance is the one
        // registered.
        slots[5] = (SmallRyeHealthHandler) slots[4];
        SmallRyeHealthHandler actualHandler = (SmallRyeHealthHandler) slots[5];
        Object frameworkRouter = context.getValue("proxykey128");
        // BLOCKING is used for all six health paths and for "/openapi". valueOf throws if the name
        // matches no HandlerType constant.
        HandlerType handlerType = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter, (Function) basicRoute,
                (Handler) actualHandler, handlerType);
        slots[6] = new BasicRoute();
        BasicRoute basicRoute2 = (BasicRoute) slots[6];
        basicRoute2.setPath("/health/live");
        slots[7] = basicRoute2;
        slots[8] = new SmallRyeLivenessHandler();
        slots[9] = (SmallRyeLivenessHandler) slots[8];
        SmallRyeLivenessHandler actualHandler2 = (SmallRyeLivenessHandler) slots[9];
        Object frameworkRouter2 = context.getValue("proxykey128");
        HandlerType handlerType2 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter2, (Function) basicRoute2,
            (Handler) actualHandler2, handlerType2);
        slots[10] = new BasicRoute();
        BasicRoute basicRoute3 = (BasicRoute) slots[10];
        basicRoute3.setPath("/health/ready");
        slots[11] = basicRoute3;
        slots[12] = new SmallRyeReadinessHandler();
        slots[13] = (SmallRyeReadinessHandler) slots[12];
        SmallRyeReadinessHandler actualHandler3 = (SmallRyeReadinessHandler) slots[13];
        Object frameworkRouter3 = context.getValue("proxykey128");
        HandlerType handlerType3 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter3, (Function) basicRoute3,
            (Handler) actualHandler3, handlerType3);
        slots[14] = new BasicRoute();
        BasicRoute basicRoute4 = (BasicRoute) slots[14];
        basicRoute4.setPath("/health/group");
        slots[15] = basicRoute4;
        slots[16] = new SmallRyeHealthGroupHandler();
        slots[17] = (SmallRyeHealthGroupHandler) slots[16];
        SmallRyeHealthGroupHandler actualHandler4 = (SmallRyeHealthGroupHandler) slots[17];
        Object frameworkRouter4 = context.getValue("proxykey128");
        HandlerType handlerType4 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter4, (Function) basicRoute4,
            (Handler) actualHandler4, handlerType4);
        slots[18] = new BasicRoute();
        BasicRoute basicRoute5 = (BasicRoute) slots[18];
        basicRoute5.setPath("/health/well");
        slots[19] = basicRoute5;
        slots[20] = new SmallRyeWellnessHandler();
        slots[21] = (SmallRyeWellnessHandler) slots[20];
        SmallRyeWellnessHandler actualHandler5 = (SmallRyeWellnessHandler) slots[21];
        Object frameworkRouter5 = context.getValue("proxykey128");
        HandlerType handlerType5 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter5, (Function) basicRoute5,
            (Handler) actualHandler5, handlerType5);
        slots[22] = new BasicRoute();
        BasicRoute basicRoute6 = (BasicRoute) slots[22];
        basicRoute6.setPath("/health/started");
        slots[23] = basicRoute6;
        slots[24] = new SmallRyeStartupHandler();
        slots[25] = (SmallRyeStartupHandler) slots[24];
        SmallRyeStartupHandler actualHandler6 = (SmallRyeStartupHandler) slots[25];
        Object frameworkRouter6 = context.getValue("proxykey128");
        HandlerType handlerType6 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter6, (Function) basicRoute6,
            (Handler) actualHandler6, handlerType6);
        // No handler is created for the OpenAPI paths; each of the four routes fetches the handler
        // stored under "proxykey68" afresh.
        slots[26] = new BasicRoute();
        BasicRoute basicRoute7 = (BasicRoute) slots[26];
        basicRoute7.setPath("/openapi");
        slots[27] = basicRoute7;
        Object frameworkRouter7 = context.getValue("proxykey128");
        Object openapiHandlerProxy = context.getValue("proxykey68");
        HandlerType handlerType7 = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter7, (Function) basicRoute7,
            (Handler) openapiHandlerProxy, handlerType7);
        slots[28] = new BasicRoute();
        BasicRoute basicRoute8 = (BasicRoute) slots[28];
        basicRoute8.setPath("/openapi.json");
        slots[29] = basicRoute8;
        Object frameworkRouter8 = context.getValue("proxykey128");
        Object openapiHandlerProxy2 = context.getValue("proxykey68");
        // The three OpenAPI paths with file extensions switch to NORMAL, unlike the BLOCKING
        // "/openapi" route above.
        HandlerType handlerType8 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter8, (Function) basicRoute8,
            (Handler) openapiHandlerProxy2, handlerType8);
        slots[30] = new BasicRoute();
        BasicRoute basicRoute9 = (BasicRoute) slots[30];
        basicRoute9.setPath("/openapi.yaml");
        slots[31] = basicRoute9;
        Object frameworkRouter9 = context.getValue("proxykey128");
        Object openapiHandlerProxy3 = context.getValue("proxykey68");
        HandlerType handlerType9 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter9, (Function) basicRoute9,
            (Handler) openapiHandlerProxy3, handlerType9);
        slots[32] = new BasicRoute();
        BasicRoute basicRoute10 = (BasicRoute) slots[32];
        basicRoute10.setPath("/openapi.yml");
        slots[33] = basicRoute10;
        Object frameworkRouter10 = context.getValue("proxykey128");
        Object openapiHandlerProxy4 = context.getValue("proxykey68");
        HandlerType handlerType10 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) frameworkRouter10, (Function) basicRoute10,
            (Handler) openapiHandlerProxy4, handlerType10);
        // The last two routes go on the main router, not the framework router, and both use order
        // 10001 and the handler from "proxykey126".
        slots[34] = new BasicRoute();
        BasicRoute basicRoute11 = (BasicRoute) slots[34];
        basicRoute11.setPath("/");
        basicRoute11.setOrder(10001);
        slots[35] = basicRoute11;
        Object mainRouter = context.getValue("proxykey56");
        Object redirectHandler = context.getValue("proxykey126");
        HandlerType handlerType11 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) mainRouter, (Function) basicRoute11, (Handler) redirectHandler,
            handlerType11);
        slots[36] = new BasicRoute();
        BasicRoute basicRoute12 = (BasicRoute) slots[36];
        basicRoute12.setPath("/*");
        basicRoute12.setOrder(10001);
        slots[37] = basicRoute12;
        Object mainRouter2 = context.getValue("proxykey56");
        Object redirectHandler2 = context.getValue("proxykey126");
        HandlerType handlerType12 = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder) slots[0]).addRoute((RuntimeValue) mainRouter2, (Function) basicRoute12, (Handler) redirectHandler2,
            handlerType12);
    }
}

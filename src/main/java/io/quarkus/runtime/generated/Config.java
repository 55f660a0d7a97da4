/*
 * Holds the configuration roots as static finals set by the class initializer. It first installs a
 * config built for NORMAL mode, then has ConfigInstantiator fill each root from it. The JVM runs
 * this initializer only once, so properties set after the first access are never seen, which is
 * why the test sets its system properties before starting the service.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * The configuration roots that the startup steps read. They are filled once, when this class is
 * first used, from application.properties, system properties and environment variables.
 */
public class Config {

    public static final HttpBuildTimeConfig HttpBuildTimeConfig;
    /**
     * This single instance is read by the initFilters, redirectHandler, OpenAPI handler, static
     * resources and CORS steps; each step either passes it on directly or wraps it in a
     * RuntimeValue.
     */
    public static final HttpConfiguration HttpConfiguration_2;
    public static final LiveReloadConfig LiveReloadConfig_2;
    public static final ShutdownConfig ShutdownConfig;
    public static final VertxConfiguration VertxConfiguration;
    public static final ThreadPoolConfig ThreadPoolConfig;
    public static final OpenApiRuntimeConfig OpenApiRuntimeConfig;
    /**
     * These three logging roots are read by ApplicationImpl.doStart before the first startup step
     * runs.
     */
    public static final LogConfig LogConfig;
    public static final LogBuildTimeConfig LogBuildTimeConfig;
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig;

    static {
        // This must run before the handleObject calls below, because each of them fills its root
        // from the config installed here.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(HttpBuildTimeConfig::new);
        HttpConfiguration_2 = ConfigInstantiator.handleObject(HttpConfiguration::new);
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(VertxConfiguration::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        OpenApiRuntimeConfig = ConfigInstantiator.handleObject(OpenApiRuntimeConfig::new);
        LogConfig = ConfigInstantiator.handleObject(LogConfig::new);
        LogBuildTimeConfig = ConfigInstantiator.handleObject(LogBuildTimeConfig::new);
        ConsoleRuntimeConfig = ConfigInstantiator.handleObject(ConsoleRuntimeConfig::new);
    }
}

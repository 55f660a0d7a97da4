package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.security.HttpSecurityBeans;
import io.smallrye.health.SmallRyeHealthReporter;
import org.eclipse.microprofile.config.ConfigProvider;

import javax.enterprise.context.spi.CreationalContext;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The beans that the framework's handlers look up in the container: the health reporter for the
 * health routes, the document service for the OpenAPI routes and the security beans of the
 * authentication and authorization filters. The container finds this class
 * through META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public class ComponentsProviderImpl implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>(HttpSecurityBeans.beans());
        beans.add(new OneInstanceBean<>(SmallRyeHealthReporter.class, SmallRyeHealthReporter::new));
        beans.add(new OneInstanceBean<>(OpenApiDocumentService.class,
                () -> new OpenApiDocumentService(null, ConfigProvider.getConfig())));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * A bean of one type whose instance is made on first use and then handed to every lookup.
     */
    public static class OneInstanceBean<T> implements InjectableBean<T> {

        private final Class<T> type;
        private final Supplier<T> factory;
        private T instance;

        public OneInstanceBean(Class<T> type, Supplier<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        @Override
        public String getIdentifier() {
            return type.getName();
        }

        @Override
        public Set<Type> getTypes() {
            return Set.of(type, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public synchronized T create(CreationalContext<T> creationalContext) {
            if (instance == null) {
                instance = factory.get();
            }
            return instance;
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            return create(creationalContext);
        }
    }
}

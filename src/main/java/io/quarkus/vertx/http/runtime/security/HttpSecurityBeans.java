/*
 * Supplies five beans, each made by its factory on first lookup and then reused. The
 * HttpAuthenticator and HttpAuthorizer factories look up other beans in the running container, so
 * building the authorizer also creates the authenticator, the identity provider manager and the
 * authorization controller, each only once.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.setup.ComponentsProviderImpl.OneInstanceBean;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.QuarkusIdentityProviderManagerImpl;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;

import javax.enterprise.inject.Instance;
import java.util.List;

/**
 * The beans that the authentication and authorization filters look up. HttpAuthorizer has a
 * package-private constructor, so its bean is made in this package.
 */
public class HttpSecurityBeans {

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static List<InjectableBean<?>> beans() {
        // List.of returns an unmodifiable list, and ComponentsProviderImpl copies it into an
        // ArrayList before adding its own beans. ExecutorRecorder.getCurrent is read only when the
        // manager is first created, not when this list is built.
        return List.of(
                new OneInstanceBean<>(IdentityProviderManager.class, () -> QuarkusIdentityProviderManagerImpl.builder()
                        .addProvider(new AnonymousIdentityProvider())
                        .setBlockingExecutor(ExecutorRecorder.getCurrent())
                        .build()),
                new OneInstanceBean<>(HttpAuthenticator.class, () -> {
                    // The container is read only when the factory runs at first lookup, by which
                    // time the container built from this list is running.
                    ArcContainer container = Arc.container();
                    // The identity provider manager is resolved right away, while the policies,
                    // mechanisms and identity providers are passed as Instance selections; the raw
                    // cast makes the IdentityProvider selection fit the constructor's Instance
                    // parameter.
                    return new HttpAuthenticator(container.instance(IdentityProviderManager.class).get(),
                            container.select(PathMatchingHttpSecurityPolicy.class),
                            container.select(HttpAuthenticationMechanism.class),
                            (Instance) container.select(IdentityProvider.class));
                }),
                new OneInstanceBean<>(AuthorizationController.class, AuthorizationController::new),
                new OneInstanceBean<>(HttpAuthorizer.class, () -> {
                    ArcContainer container = Arc.container();
                    return new HttpAuthorizer(container.instance(HttpAuthenticator.class).get(),
                            container.instance(IdentityProviderManager.class).get(),
                            container.instance(AuthorizationController.class).get(),
                            container.select(HttpSecurityPolicy.class));
                }),
                new OneInstanceBean<>(CurrentIdentityAssociation.class, SecurityIdentityAssociation::new));
    }
}

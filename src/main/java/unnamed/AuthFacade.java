package unnamed;

import io.reactivex.Single;

/**
 * Whether a user is signed in (isAuthorized, also read as isLoggedIn), and signing out.
 */
public interface AuthFacade {
    boolean isAuthorized();

    default boolean isLoggedIn() {
        return isAuthorized();
    }

    Single<Boolean> logOut();
}

package br.com.lanlezo.checkout_movel.core.singletons;

import br.com.lanlezo.checkout_movel.data.models.User;

/**
 * Holds the user of the current login: set by Login, cleared with null on logout.
 */
public class UserSession {

    private static User user;

    public static User getInstance() {
        return user;
    }

    public static void setUser(User user) {
        UserSession.user = user;
    }
}

package kr.co.dallelia.dabanghouseowner.di;

import kotlin.o.d.i_2;
import kotlin.o.d.j;
import kotlin.o.d.n;

import kr.co.dallelia.dabanghouseowner.storage.UserInfoStore;
import kr.co.dallelia.dabanghouseowner.storage.WebDialogStore;
import kr.co.dallelia.dabanghouseowner.token.TokenRepository;
import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.WebCookieController;

/**
 * Builds a WebCookieController from UserInfoStore, WebDialogStore and TokenRepository taken from
 * scope. TokenRepository is registered as Single by RepositoryModuleDefinition, through
 * MainRepositoryFactory.
 */
final class WebViewPresenterFactory extends j<WebCookieController> implements kotlin.o.c.c_2<i.a.c.l.a_2, i.a.c.i.a_2, WebCookieController> {
    public static final WebViewPresenterFactory INSTANCE = new WebViewPresenterFactory();

    @Override
    public final WebCookieController a(i.a.c.l.a_2 scope, i.a.c.i.a_2 parameters) {
        i_2.b(scope, "$receiver");
        i_2.b(parameters, "it");
        UserInfoStore userInfoStore = (UserInfoStore) scope.a(n.a(UserInfoStore.class), null, null);
        WebDialogStore webDialogStore = (WebDialogStore) scope.a(n.a(WebDialogStore.class), null, null);
        // Named tokenManager but typed TokenRepository. It is passed third, after the two stores.
        TokenRepository tokenManager = (TokenRepository) scope.a(n.a(TokenRepository.class), null, null);
        return new WebCookieController(userInfoStore, webDialogStore, tokenManager);
    }

    WebViewPresenterFactory() {
        super(2);
    }
}

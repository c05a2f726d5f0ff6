/*
 * Checks the app's one-shot delivery helpers and its routing of activity and permission results.
 * SingleLiveEvent and SingleUseValue must hand a value out once.
 * ActivityUtils.startActivityForResult registers a handler per request code in
 * ActivityResultRegistry. PermissionRegistry holds PermissionCallbacks that the matching
 * onRequestPermissionsResult consumes.
 */
package kr.co.dallelia.dabanghouseowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

import kr.co.dallelia.dabanghouseowner.livedata.SingleLiveEvent;
import kr.co.dallelia.dabanghouseowner.livedata.SingleUseValue;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityResultRegistry;
import kr.co.dallelia.dabanghouseowner.util.ui.ActivityUtils;
import kr.co.dallelia.dabanghouseowner.util.ui.PermissionCallback;
import kr.co.dallelia.dabanghouseowner.util.ui.PermissionRegistry;
import kr.co.dallelia.dabanghouseowner.view.main.MainActivity;

/** One-shot events and the registries that route results by request code. */
public class RoutingTest extends AppTestBase {
    /**
     * Records every callback in order, and each test compares the whole list, so an extra or
     * repeated call fails.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void singleLiveEventReachesOneObserverOnceAndSingleUseValueGivesItsValueOnce() {
        MainActivity owner = startMain("http://127.0.0.1/mobile").get();
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        Observer<String> first = value -> calls.add("first " + value);
        Observer<String> second = value -> calls.add("second " + value);
        event.observe(owner, first);
        // With two observers on one event, only the first one registered receives the value.
        event.observe(owner, second);

        event.setValue("a");
        assertEquals(List.of("first a"), calls);
        event.removeObserver(first);
        // An observer added after delivery does not get "a" replayed.
        event.observe(owner, value -> calls.add("late " + value));
        assertEquals(List.of("first a"), calls);

        SingleUseValue<String> value = new SingleUseValue<>("v");
        assertEquals("v", value.consume());
        // consume gives the value the first time and null afterwards.
        assertNull(value.consume());
    }

    @Test
    public void resultsReachOnlyTheHandlerOfTheirRequestCodeOnce() {
        MainActivity main = startMain("http://127.0.0.1/mobile").get();
        // The handlers implement Kotlin function types, so the Java lambdas must return
        // Unit.INSTANCE.
        ActivityUtils.startActivityForResult(main, 7, new Intent("seven"), (code, result, data) -> {
            calls.add("seven " + result);
            return Unit.INSTANCE;
        });
        ActivityUtils.startActivityForResult(main, 8, new Intent("eight"), (code, result, data) -> {
            calls.add("eight " + result);
            return Unit.INSTANCE;
        });

        // The result is matched to the pending request for eight by its intent, so only the code 8
        // handler runs. That handler is then removed from the registry, while the one for 7 stays.
        shadowOf(main).receiveResult(new Intent("eight"), Activity.RESULT_OK, null);
        assertEquals(List.of("eight " + Activity.RESULT_OK), calls);
        assertNull(ActivityResultRegistry.INSTANCE.findByRequestCode(8));
        assertEquals(7, ActivityResultRegistry.INSTANCE.findByRequestCode(7).getRequestCode());
    }

    @Test
    public void permissionResultGoesToDeniedWhenAnyIsRefused() {
        MainActivity main = startMain("http://127.0.0.1/mobile").get();
        PermissionRegistry.INSTANCE.getHandlers().add(new PermissionCallback(5, () -> {
            calls.add("granted");
            return Unit.INSTANCE;
        }, () -> {
            calls.add("denied");
            return Unit.INSTANCE;
        }));

        // The first result holds one denial, so denied runs and the callback is removed. The
        // second result for code 5 then finds no handler and records nothing.
        main.onRequestPermissionsResult(5, new String[]{"a", "b"}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        main.onRequestPermissionsResult(5, new String[]{"a"}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), calls);
        assertTrue(PermissionRegistry.INSTANCE.getHandlers().isEmpty());
    }
}

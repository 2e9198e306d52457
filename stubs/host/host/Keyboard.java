// Part of the phone (see Phone): its soft keyboard, which Robolectric does not draw. While the app has the keyboard
// shown (InputMethodManager.showSoftInput, until hideSoftInputFromWindow) it takes the lower third of the display's
// rectangle, from which a view's getWindowVisibleDisplayFrame is drawn: what the app sees of a keyboard.
// A shadow of Display, named in src/test/resources/robolectric.properties.
package host;

import android.graphics.Rect;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

@Implements(Display.class)
public class Keyboard extends ShadowDisplay {
    @RealObject Display display;

    @Implementation
    protected void getRectSize(Rect outSize) {
        Shadow.directlyOn(display, Display.class, "getRectSize", ClassParameter.from(Rect.class, outSize));
        InputMethodManager imm = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
        // Drops a third while the keyboard shows; Android's display size ignores it.
        if (shadowOf(imm).isSoftInputVisible()) outSize.bottom -= outSize.height() / 3;
    }
}

// The phone that the app runs on, for the start command (see Driver): Robolectric stands in for the device.
// It opens the launcher activity that the manifest names, then follows steps, one a line; it calls the app's classes as Android would.
package host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixneren.dxkt.component.RetrofitSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h2000dp")
public class Phone {
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Integer> requestCodes = new ArrayList<>();
    PrintStream out = System.out;
    int toastsSeen;
    int dialogsSeen;
    boolean keyboardShown;
    /** A request for a result that went to an app outside this one (a gallery), and the screen that made it. */
    org.robolectric.shadows.ShadowActivity.IntentForResult outside;
    Activity outsideFrom;
    /** The last intent that went to an app outside this one (a viewer of a file). */
    public Intent startedOutside;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("dxkt.steps", "-");
        BufferedReader in = new BufferedReader("-".equals(steps) ? new InputStreamReader(System.in) : new FileReader(steps));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.doxue");
        try {
            open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        } catch (ClassNotFoundException e) {
            out.println("(the launcher activity is not in the build yet: " + launch.getComponent().getClassName() + ")");
        }
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            try {
                step(line);
            } catch (Throwable t) {
                out.println("! " + t);
            }
        }
    }

    /** Runs one step, then lets the app's work finish. */
    public void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "open": {
                String[] parts = line.split("\\s+");
                Intent intent = new Intent();
                for (int i = 2; i < parts.length; i++) {
                    int eq = parts[i].indexOf('='), scheme = parts[i].indexOf("://");
                    if (scheme > 0 && (eq < 0 || scheme < eq)) intent.setData(android.net.Uri.parse(parts[i]));   // a link that opens it
                    else if (parts[i].substring(0, eq).endsWith(":int")) intent.putExtra(parts[i].substring(0, eq - 4), Integer.parseInt(parts[i].substring(eq + 1)));
                    else intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
                open(Class.forName(parts[1]).asSubclass(Activity.class), intent);
                break;
            }
            case "tap": {
                String arg = line.substring(4).trim();
                View v = arg.startsWith("\"") ? findText(arg.substring(1, arg.length() - 1)) : findId(arg);
                if (v == null) throw new IllegalArgumentException("no view " + arg);
                // as a finger on the screen: a touch on a view that takes no clicks goes to the nearest one that does
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.isEnabled()) throw new IllegalStateException(arg + " is not enabled");
                v.performClick();
                break;
            }
            case "type": {
                View v = findId(w[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no EditText " + w[1]);
                // as a finger puts the cursor in the field before typing (Robolectric keeps the activity's focus apart)
                v.requestFocus();
                if (current() != null && v.getRootView() == current().getWindow().getDecorView()) shadowOf(current()).setCurrentFocus(v);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                ((EditText) v).setSelection(((EditText) v).length());   // the cursor after the typed text
                break;
            }
            case "enter": {
                View v = findId(w[1]);
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no EditText " + w[1]);
                v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            }
            case "item": item(w[1], Integer.parseInt(w[2])); break;
            case "pick": pick(line.substring(4).trim()); break;
            case "grant": {
                String[] names = line.substring(5).trim().split("\\s+");
                for (int i = 0; i < names.length; i++) names[i] = "android.permission." + names[i];
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                break;
            }
            case "span": span(w[1], Integer.parseInt(w[2])); break;
            case "js": {
                String[] parts = line.split("\\s+", 4);
                js(parts[1], parts[2], parts.length > 3 ? parts[3] : null);
                break;
            }
            case "weex": {
                String[] parts = line.split("\\s+");
                Map<String, String> params = new HashMap<>();
                for (int i = 2; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    params.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
                new WeexPage(current()).call("event", "pushViewController", parts[1], params);
                break;
            }
            case "network": {
                Context app = RuntimeEnvironment.getApplication();
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                shadowOf(cm).setActiveNetworkInfo("none".equals(w[1]) ? null : ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.CONNECTED, "wifi".equals(w[1]) ? ConnectivityManager.TYPE_WIFI
                                : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                break;
            }
            case "view": {   // a link opened on the phone (e.g. doxuewang://...): the screen whose intent-filter takes it
                Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(w[1]));
                if (!start(link, -1)) throw new IllegalArgumentException("no screen takes " + w[1]);
                break;
            }
            case "wait": {
                // lets time pass on the phone's clock, a second at a time (a video plays on, a countdown runs out)
                ShadowLooper main = shadowOf(Looper.getMainLooper());
                for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                    main.idleFor(Duration.ofSeconds(1));
                    follow();
                    printToasts();
                }
                break;
            }
            case "recreate": stack.get(stack.size() - 1).recreate(); break;   // the screen made again from its saved state, as Android does when the phone turns or the app comes back after the system ended it
            case "back": back(); break;
            case "show": show(); break;
            default: throw new IllegalArgumentException("unknown step " + w[0]);
        }
        settle();
    }

    public Activity current() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        return open(cls, intent, -1);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent, int requestCode) {
        if (singleTask(cls)) {   // as the manifest says: the one already in the task takes the intent, those above it close
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() != cls) continue;
                boolean top = i == stack.size() - 1;
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                    requestCodes.remove(requestCodes.size() - 1);
                }
                ActivityController<? extends Activity> c = stack.get(i);
                if (top) c.pause().newIntent(intent).resume();
                else c.newIntent(intent).restart().resume();
                settle();
                return cls.cast(c.get());
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // the phone's storage
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        requestCodes.add(requestCode);
        settle();
        return c.get();
    }

    /** Lets queued main-thread and background work run (bounded), following started and finished activities. */
    public void settle() {
        long end = System.currentTimeMillis() + 8000, quietSince = System.currentTimeMillis();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            boolean busy = !main.isIdle() || requestsInFlight();
            main.idleFor(Duration.ofMillis(50));
            busy |= follow();
            busy |= keyboard();
            for (View r : roots()) busy |= frame(r);
            printToasts();
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (; dialogsSeen < shown.size(); dialogsSeen++) {
                Dialog d = shown.get(dialogsSeen);
                if (d.isShowing()) out.println("(dialog " + d.getClass().getSimpleName() + ")");
            }
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 600) break;
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
    }

    /** What drawing a frame does for scrolling: lets each view move its scroll on (a pager settles on the page it goes to). */
    private boolean frame(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        // and a TextureView that is drawn has a surface to draw into (blank here, as no video is decoded), so that a
        // screenshot of it (getBitmap) has a picture; its listener is not told, as the player's stand-in draws nothing
        if (v instanceof TextureView && !((TextureView) v).isAvailable() && v.getWidth() > 0 && v.isShown()) {
            ((TextureView) v).setSurfaceTexture(new SurfaceTexture(0));
        }
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= frame(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    /** Whether the app's HTTP client or a server stand-in is still on a request. */
    private static boolean requestsInFlight() {
        return Backend.inFlight.get() > 0 || RetrofitSingleton.getOkHttpClient().dispatcher().runningCallsCount() > 0
                || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("ocr-tesseract"));   // the OCR stand-in at work
    }

    private boolean follow() {
        boolean changed = false;
        Activity top = current();
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(i);
        List<org.robolectric.shadows.ShadowActivity.IntentForResult> forResult = new ArrayList<>();
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; top != null && (r = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            forResult.add(r);
            for (int i = 0; i < started.size(); i++) {
                if (started.get(i).filterEquals(r.intent)) { started.remove(i); break; }
            }
        }
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r : forResult) {
            if (r.intent.getComponent() == null) { outside = r; outsideFrom = top; }
            changed |= start(r.intent, r.requestCode);
        }
        for (Intent i : started) changed |= start(i, -1);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
                out.println("(started service " + cls.getSimpleName() + ")");
                Robolectric.buildService(cls, i).create().startCommand(0, 1);
                changed = true;
            } catch (ClassNotFoundException | RuntimeException e) {
                out.println("(cannot start service " + i + ")");
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                int req = requestCodes.remove(i);
                if (!a.isDestroyed()) c.pause().stop().destroy();
                out.println("(finished " + a.getClass().getSimpleName() + ")");
                if (i > 0 && i == stack.size()) {
                    Activity below = stack.get(i - 1).get();
                    if (req >= 0) shadowOf(below).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    stack.get(i - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private static boolean singleTask(Class<?> cls) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                    new android.content.ComponentName(RuntimeEnvironment.getApplication(), cls), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean start(Intent intent, int requestCode) {
        android.content.pm.ResolveInfo in = intent.getComponent() != null ? null
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (in != null && in.activityInfo != null && in.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            intent.setClassName(in.activityInfo.packageName, in.activityInfo.name);   // a link that the app's manifest takes
        }
        if (intent.getComponent() == null) { out.println("(started outside the app: " + intent + ")"); startedOutside = intent; return false; }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            out.println("(started " + cls.getSimpleName() + ")");
            open(cls, intent, requestCode);
            return true;
        } catch (ClassNotFoundException | ClassCastException e) {
            out.println("(cannot start " + intent.getComponent().getClassName() + ": not in the build)");
            return false;
        }
    }

    private void printToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Object text;
            try {
                java.lang.reflect.Field f = ShadowToast.class.getDeclaredField("text");
                f.setAccessible(true);
                text = f.get(shadowOf(shown.get(toastsSeen)));
            } catch (ReflectiveOperationException e) {
                text = ShadowToast.getTextOfLatestToast();
            }
            out.println("toast: " + String.valueOf(text).replace('\n', ' '));
        }
    }

    /** The roots to search, front first: a showing dialog, a showing popup, then the activity. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = frontDialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null) roots.add(p.getContentView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The view with this id, the one most on screen first (a pager keeps pages beside the one shown). */
    public View findId(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.example.doxue");
        List<View> found = new ArrayList<>();
        for (View r : roots()) collect(r, id, found);
        if (found.isEmpty()) {
            for (View r : roots()) {
                unrollAll(r);   // scrolls the lists through, to a row that holds it
                collect(r, id, found);
            }
        }
        View best = found.isEmpty() ? null : found.get(0);
        long most = 0;
        for (View v : found) {
            View probe = v;  // a view not measured (a WebView here) is where its parent is
            while (probe.getWidth() == 0 && probe.getParent() instanceof View) probe = (View) probe.getParent();
            android.graphics.Rect r = new android.graphics.Rect();
            long area = v.isShown() && probe.getGlobalVisibleRect(r) ? (long) r.width() * r.height() : 0;
            if (area > most) { most = area; best = v; }
        }
        return best;
    }

    private void collect(View v, int id, List<View> into) {
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, into);
        }
    }

    public View findText(String text) {
        for (View r : roots()) {
            View v = findText(r, text);
            if (v != null) return v;
        }
        return null;
    }

    private View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void item(String name, int n) {
        View v = findId(name);
        if (v instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) v;
            rv.scrollToPosition(n);
            unroll(rv);
            android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalArgumentException("no item " + n + " in " + name);
            h.itemView.performClick();
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            if (n >= av.getCount()) throw new IllegalArgumentException("no item " + n + " in " + name);
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getItemIdAtPosition(n));
        } else {
            throw new IllegalArgumentException("no list " + name);
        }
    }

    /** The window is laid out again when the soft keyboard (see Keyboard) comes or goes, as a phone does. */
    private boolean keyboard() {
        Activity a = current();
        boolean shown = a != null && shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
        if (a == null || shown == keyboardShown) return false;
        keyboardShown = shown;
        a.getWindow().getDecorView().requestLayout();
        return true;
    }

    /** Answers the request that went outside the app as a gallery would: with this file picked (a camera: its picture). */
    private void pick(String path) {
        if (outside == null) throw new IllegalStateException("no screen asks for a file");
        java.io.File file = new java.io.File(path);
        if (!file.isFile()) throw new IllegalArgumentException("no file " + path);
        Intent data = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.intent.getAction())
                ? new Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(path))
                : new Intent().setData(android.net.Uri.fromFile(file));
        shadowOf(outsideFrom).receiveResult(outside.intent, Activity.RESULT_OK, data);
        outside = null;
    }

    /** A finger on a link in a text: the n-th clickable span of the TextView gets the click, as LinkMovementMethod hands it on. */
    private void span(String name, int n) {
        View v = findId(name);
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) throw new IllegalArgumentException("no text with links " + name);
        android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        java.util.Arrays.sort(spans, java.util.Comparator.comparingInt(text::getSpanStart));
        if (n >= spans.length) throw new IllegalArgumentException("no link " + n + " in " + name);
        spans[n].onClick(v);
    }

    /** What the script of a page does: calls a method of a JavaScript interface that the app put into the WebView
     *  (a method of several parameters takes them from the argument, split at "|"). */
    private void js(String name, String call, String arg) throws Exception {
        View v = findId(name);
        if (!(v instanceof android.webkit.WebView)) throw new IllegalArgumentException("no WebView " + name);
        String[] nm = call.split("\\.");
        Object bridge = shadowOf((android.webkit.WebView) v).getJavascriptInterface(nm[0]);
        if (bridge == null) throw new IllegalArgumentException("no JavaScript interface " + nm[0] + " in " + name);
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(nm[1]) && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                m.setAccessible(true);
                m.invoke(bridge, arg == null ? new Object[0] : m.getParameterCount() > 1 ? (Object[]) arg.split("\\|", -1) : new Object[]{arg});
                return;
            }
        }
        throw new IllegalArgumentException("no method " + call);
    }

    /** The dialog in front: of the dialogs shown over the screen in front, the latest one still showing (not only
     *  ShadowDialog's latest, which may be one shown and dismissed after it); none of a screen that another covers. */
    private Dialog frontDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && (screenOf(d) == null || screenOf(d) == current())) return d;
        }
        return null;
    }

    /** The screen a dialog belongs to: its owner, or the activity that its context is (as Android finds it). */
    private static Activity screenOf(Dialog d) {
        if (d.getOwnerActivity() != null) return d.getOwnerActivity();
        Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private void back() {
        Dialog d = frontDialog();
        if (d != null) { d.onBackPressed(); return; }
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing()) { p.dismiss(); return; }
        if (current() != null) current().onBackPressed();
    }

    public void show() {
        out.println("screen: " + (current() == null ? "(none)" : current().getClass().getName()));
        List<View> roots = roots();
        for (View r : roots) {
            if (roots.size() > 1 && r != roots.get(roots.size() - 1)) out.println("  [over the screen]");
            print(r, "  ");
        }
        for (com.bokecc.sdk.mobile.play.DWIjkMediaPlayer p : com.bokecc.sdk.mobile.play.DWIjkMediaPlayer.players()) {
            out.println("  player  " + p);
        }
    }

    /** Lays a list out at its full length (a fixed-size one on a long page), as scrolling through it shows each row. */
    private static void unroll(android.support.v7.widget.RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth() > 0 ? rv.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                rv.hasFixedSize() ? View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + rv.getMeasuredHeight());
    }

    private static void unrollAll(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) unroll((android.support.v7.widget.RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) unrollAll(((ViewGroup) v).getChildAt(i));
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.support.v7.widget.RecyclerView) unroll((android.support.v7.widget.RecyclerView) v);
        String id = "";
        if (v.getId() > 0) {
            try { id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : v instanceof WebView ? String.valueOf(((WebView) v).getUrl())
                : v.getContentDescription() != null ? v.getContentDescription().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            out.println(indent + (id.isEmpty() ? "-" : id) + "  " + v.getClass().getSimpleName() + (text.isEmpty() ? "" : "  \"" + text.replace('\n', ' ') + "\""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}

// The start command's entry point: starts the backend stand-in on 127.0.0.1, points the app at it,
// then runs the phone (Robolectric) over the steps in the file named on the command line, or standard input.
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Driver {
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        System.out.println("backend stand-in at " + backend.start());
        System.setProperty("dxkt.steps", args.length > 0 ? args[0] : "-");
        Result result = new JUnitCore().run(Phone.class);
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getMessage());
            f.getException().printStackTrace(System.out);
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

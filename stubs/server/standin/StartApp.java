/*
 * The start command's runner (host part only): starts the backend stand-in, launches the app's launcher
 * activity under Robolectric and performs the user actions read from the file named by -Dactions,
 * printing after each what the screen shows. See the README for the actions.
 */
package standin;

import com.velritro.bakbuckcaptain.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import android.Manifest;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        BackendServer.start().reset();
        Device device = new Device();
        // The user allows what the app asks for.
        shadowOf(device.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        System.out.println("== start\n" + device.describe());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("actions")))) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            switch (words[0]) {
                case "tap": device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0); break;
                case "tap-text": device.tapText(line.trim().substring(9)); break;
                case "type": device.type(words[1], words.length > 2 ? line.trim().split("\\s+", 3)[2] : ""); break;
                case "say": device.say(line.trim().substring(4)); break;
                case "scroll": device.scrollDown(words[1]); break;
                case "back": device.back(); break;
                case "wait": device.settle(words.length > 1 ? Long.parseLong(words[1]) : 1000); break;
                case "start": device.start(words[1], Device.pairs(words, 2)); break;
                case "push": device.push(Device.pairs(words, 1)); break;
                case "open-notification": device.openNotification(); break;
                case "browse": device.browse(words[1]); break;
                case "shot": device.shot(words[1]); break;
                default: throw new IllegalArgumentException("unknown action: " + line);
            }
            System.out.println("== " + line.trim() + "\n" + device.describe());
        }
    }
}

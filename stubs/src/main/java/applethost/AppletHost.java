// Stand-in for the browser's applet host, which these machines lack (see README).
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Runs an applet, named by its class, in a window: code base the working folder, init() and start()
 * on opening, stop() and destroy() on closing.
 */
@SuppressWarnings("removal")
public final class AppletHost {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL codeBase = Paths.get("").toAbsolutePath().toUri().toURL();
    JFrame frame = new JFrame(args[0]);
    applet.setStub(new AppletStub() {
      public boolean isActive() { return frame.isDisplayable(); }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {
        applet.setPreferredSize(new Dimension(width, height));
        frame.pack();
      }
    });
    frame.add(applet);
    applet.init();
    applet.start();
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.pack();
    frame.setVisible(true);
  }
}

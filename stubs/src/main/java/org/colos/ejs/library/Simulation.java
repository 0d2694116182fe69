// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library;

import java.net.URL;
import java.util.concurrent.locks.ReentrantLock;

import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

/**
 * Runs a model: a loop that steps it and keeps its view up to date.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  protected FontUtil fontUtil;
  protected TranslatorUtilClass translatorUtil;
  private AbstractModel model;
  private View view;
  private boolean autoplay;
  private int delay = 100;
  private int stepsPerDisplay = 1;
  // Held by the loop while it steps, and by an action between disableLoop and enableLoop.
  private final ReentrantLock loopLock = new ReentrantLock();
  private volatile Thread loop;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  // There is no editor to run under here.
  public void setUnderEjs(boolean underEjs) {}

  // The project loads no resources from its code base.
  public void setCodebase(URL codebase) {}

  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }
  public View getView() { return view; }

  public void setFPS(int fps) { delay = 1000 / fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    initialize();
    view.showWindowsAfterReset();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    update();
  }

  public synchronized void update() {
    model.update();
    view.update();
  }

  public void updateAfterModelAction() { update(); }

  public void play() {
    if (loop != null) return;
    loop = new Thread(this::runLoop, "simulation loop");
    loop.setDaemon(true);
    loop.start();
  }

  public void pause() {
    loopLock.lock();
    try { loop = null; } finally { loopLock.unlock(); }
  }

  public boolean isPlaying() { return loop != null; }
  public boolean isPaused() { return loop == null; }

  public void disableLoop() { loopLock.lock(); }
  public void enableLoop() { loopLock.unlock(); }

  private void runLoop() {
    while (true) {
      loopLock.lock();
      try {
        if (loop != Thread.currentThread()) return;
        for (int i = 0; i < stepsPerDisplay; i++) model.step();
        update();
      } finally {
        loopLock.unlock();
      }
      try { Thread.sleep(delay); } catch (InterruptedException exc) { return; }
    }
  }

  // The project ships no translations, so every key falls back to its default.
  public String translateString(String key, String defaultValue) { return defaultValue; }

  // The launch options that this program knows are read by the model's own main.
  public void processArguments(String[] arguments) {}

  public void initEmersion() { view.update(); }

  // The view's texts and sizes in the current locale: with no translations there is nothing to add.
  protected void setViewLocale() {}
}

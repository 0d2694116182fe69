/*
 * Builds and runs the Swing window for a wave simulation. The window has start, pause and restart
 * buttons and three stacked drawing panels that plot marker sets and segment sets taken from the
 * model's arrays. The constructor registers the simulation and the model as action targets, resets
 * the model, builds every element on the Swing event thread through createControl, and then
 * registers one listener per model variable. Data moves both ways by variable name:
 * propagateValues copies model fields into the view's named variables, which the drawing elements
 * are bound to, and read(String) copies one named view variable back into the model field of the
 * same name. reset restores each element's fixed display properties and then hands over to the
 * superclass.
 */
package FOR_SERVER.stringed_pulses.stringedpulses_csp_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * View side of the simulation. It extends EjsControl for its element registry and named-variable
 * table, and implements View through read, propagateValues and reset.
 */
class stringedpulses_cspView extends EjsControl implements View {
  
  /**
   * Owning simulation. The view queries it for isPlaying and isPaused, and uses it to translate
   * every title, label and size string.
   */
  private stringedpulses_cspSimulation _simulation;
  /**
   * Model cast from the simulation. read writes into its public fields and propagateValues reads
   * them, so its field names must match the variable names used in this class.
   */
  private stringedpulses_csp _model;

// Generated variables
  public Component main;
  public JPanel xt;
  public DrawingPanel2D object;
  public JPanel controls;
  public JButton start;
  public JButton pause;
  public JButton restart;
  public JPanel plts;
  public DrawingPanel2D right_travelling_wave;
  /**
   * Element sets draw many markers or segments at once; their count and coordinates come from
   * model arrays named in createControl, not from fixed values.
   */
  public ElementSet csp_markers;
  public ElementSet segments;
  public InteractiveParticle endleft;
  public InteractiveParticle endright;
  public InteractiveText text;
  public InteractiveArrow equi1;
  public DrawingPanel2D left_travelling_wave;
  public ElementSet csp2_markers;
  public InteractiveText text2;
  public ElementSet derivativesegs;
  public InteractiveParticle endleft2;
  public InteractiveParticle endright2;
  public InteractiveArrow equi2;
  public DrawingPanel2D string;
  public InteractiveArrow xaxis;
  public InteractiveText second_derivative;
  public ElementSet derivatives;
  public InteractiveParticle leftend;
  public InteractiveParticle rightend;
  public InteractiveText wavetitle;

  /**
   * Construction order matters. Targets are registered first, and their names "_simulation" and
   * "_model" are the prefixes used in action strings such as _model._method_for_start_action(), so
   * the two must stay in step.
   */
  public stringedpulses_cspView(stringedpulses_cspSimulation simulation, String name, Frame frame) {
    super(simulation,name,frame);
    _simulation = simulation;
    // getModel() must return a stringedpulses_csp, otherwise this cast throws ClassCastException
    // and no view is built.
    _model = (stringedpulses_csp) simulation.getModel();
    
// add actions to target objects 

    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    
    // Resets the model before initialize() and before the first update(), so the view starts from
    // the model's reset values rather than from whatever the fields held before.
    _model.reset();

    initialize();
    
// Generate the view
    
    setUpdateSimulation(false);
    
    // When the jnlp.codebase system property is missing, new URL(null) throws
    // MalformedURLException. The empty catch swallows it, so the user codebase is left unchanged
    // and construction continues.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {
    }
    // The first update() runs before any element exists; the second one, further down, runs once
    // they are built.
    update();
    // Swing components must be created on the event dispatch thread. createControl runs directly
    // when the constructor is already on that thread, else through invokeAndWait, which blocks
    // until it finishes. This way the handle fields are set before the following lines use the
    // elements. If that call throws InvocationTargetException or InterruptedException, the
    // exception is ignored and construction continues.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { stringedpulses_cspView.this.createControl(); }
        });
      }
      catch(InvocationTargetException|InterruptedException exc) {}
    }
    // Menu entries for the elements are added only after createControl has registered all of them.
    addElementsMenuEntries();
    // Second update() refreshes the now-built elements from the model. Only after it is simulation
    // updating, turned off before the build, switched back on.
    update();
    setUpdateSimulation(true);
    
// Add the input variables

    addListener("c_n","apply(\"c_n\")");
    addListener("c_x","apply(\"c_x\")");
    addListener("c_y","apply(\"c_y\")");
    addListener("ddx","apply(\"ddx\")");
    addListener("p_n","apply(\"p_n\")");
    addListener("p_x","apply(\"p_x\")");
    addListener("p_y","apply(\"p_y\")");
    addListener("pdx","apply(\"pdx\")");
    addListener("p_dx","apply(\"p_dx\")");
    addListener("p_dy","apply(\"p_dy\")");
    addListener("a","apply(\"a\")");
    addListener("b","apply(\"b\")");
    addListener("c","apply(\"c\")");
    addListener("d","apply(\"d\")");
    addListener("c2_x","apply(\"c2_x\")");
    addListener("c2_y","apply(\"c2_y\")");
    addListener("p2_x","apply(\"p2_x\")");
    addListener("p2_y","apply(\"p2_y\")");
    addListener("p2_dx","apply(\"p2_dx\")");
    addListener("p2_dy","apply(\"p2_dy\")");
    addListener("a2","apply(\"a2\")");
    addListener("b2","apply(\"b2\")");
    addListener("c2","apply(\"c2\")");
    addListener("d2","apply(\"d2\")");
    addListener("wy","apply(\"wy\")");
    addListener("wdy","apply(\"wdy\")");
    addListener("w2y","apply(\"w2y\")");
    addListener("w2dy","apply(\"w2dy\")");
    addListener("ymax_pulse","apply(\"ymax_pulse\")");
    addListener("tt","apply(\"tt\")");
    addListener("dt","apply(\"dt\")");
  }

  /**
   * The no-argument read does nothing; variables come back from the view one at a time through
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies the view variable called _name into the model field of the same name. The tests are
   * separate ifs rather than else-if, but the names are distinct, so at most one branch runs, and
   * an unknown name changes nothing. Scalars go through getInt or getDouble; arrays are copied
   * element by element into the model's existing array rather than replacing it.
   */
  public void read(String _name) {
    if ("c_n".equals(_name))
      _model.c_n = getInt("c_n");
    // Every array branch copies min(view length, model length) entries. A view array of 5 values
    // into a model array of 3 copies 3 and drops the rest. A view array of 2 into a model array of
    // 3 leaves model index 2 unchanged. The stored value must be a double[], or the cast throws
    // ClassCastException.
    if ("c_x".equals(_name)) {
      double[] double_array = (double[]) getValue("c_x").getObject();
      int length = double_array.length;
      // The cap keeps the loop inside the model array; an empty view array copies nothing and
      // leaves the model array as it was.
      if (length>_model.c_x.length) length = _model.c_x.length;
      for(int i=0;i<length;i++)
        _model.c_x[i] = double_array[i];
    }
    if ("c_y".equals(_name)) {
      double[] double_array = (double[]) getValue("c_y").getObject();
      int length = double_array.length;
      if (length>_model.c_y.length) length = _model.c_y.length;
      for(int i=0;i<length;i++)
        _model.c_y[i] = double_array[i];
    }
    // ddx and, below, pdx are plain doubles and are overwritten outright.
    if ("ddx".equals(_name))
      _model.ddx = getDouble("ddx");
    // p_n is the element count for the segments, derivativesegs and derivatives sets in
    // createControl, so it is read as an int.
    if ("p_n".equals(_name))
      _model.p_n = getInt("p_n");
    if ("p_x".equals(_name)) {
      double[] double_array = (double[]) getValue("p_x").getObject();
      int length = double_array.length;
      if (length>_model.p_x.length) length = _model.p_x.length;
      for(int i=0;i<length;i++)
        _model.p_x[i] = double_array[i];
    }
    if ("p_y".equals(_name)) {
      double[] double_array = (double[]) getValue("p_y").getObject();
      int length = double_array.length;
      if (length>_model.p_y.length) length = _model.p_y.length;
      for(int i=0;i<length;i++)
        _model.p_y[i] = double_array[i];
    }
    if ("pdx".equals(_name))
      _model.pdx = getDouble("pdx");
    // p_dx and p_dy follow the same capped copy. They supply the x and y extent of each segment in
    // the segments set, and p_dx is also the x extent in the derivatives set.
    if ("p_dx".equals(_name)) {
      double[] double_array = (double[]) getValue("p_dx").getObject();
      int length = double_array.length;
      if (length>_model.p_dx.length) length = _model.p_dx.length;
      for(int i=0;i<length;i++)
        _model.p_dx[i] = double_array[i];
    }
    if ("p_dy".equals(_name)) {
      double[] double_array = (double[]) getValue("p_dy").getObject();
      int length = double_array.length;
      if (length>_model.p_dy.length) length = _model.p_dy.length;
      for(int i=0;i<length;i++)
        _model.p_dy[i] = double_array[i];
    }
    // a, b, c and d are copied the same way; none of them is bound to an element in this view.
    if ("a".equals(_name)) {
      double[] double_array = (double[]) getValue("a").getObject();
      int length = double_array.length;
      if (length>_model.a.length) length = _model.a.length;
      for(int i=0;i<length;i++)
        _model.a[i] = double_array[i];
    }
    if ("b".equals(_name)) {
      double[] double_array = (double[]) getValue("b").getObject();
      int length = double_array.length;
      if (length>_model.b.length) length = _model.b.length;
      for(int i=0;i<length;i++)
        _model.b[i] = double_array[i];
    }
    if ("c".equals(_name)) {
      double[] double_array = (double[]) getValue("c").getObject();
      int length = double_array.length;
      if (length>_model.c.length) length = _model.c.length;
      for(int i=0;i<length;i++)
        _model.c[i] = double_array[i];
    }
    if ("d".equals(_name)) {
      double[] double_array = (double[]) getValue("d").getObject();
      int length = double_array.length;
      if (length>_model.d.length) length = _model.d.length;
      for(int i=0;i<length;i++)
        _model.d[i] = double_array[i];
    }
    // c2_x, c2_y and the p2_* arrays feed the left_travelling_wave panel. They are copied exactly
    // like their unsuffixed counterparts.
    if ("c2_x".equals(_name)) {
      double[] double_array = (double[]) getValue("c2_x").getObject();
      int length = double_array.length;
      if (length>_model.c2_x.length) length = _model.c2_x.length;
      for(int i=0;i<length;i++)
        _model.c2_x[i] = double_array[i];
    }
    if ("c2_y".equals(_name)) {
      double[] double_array = (double[]) getValue("c2_y").getObject();
      int length = double_array.length;
      if (length>_model.c2_y.length) length = _model.c2_y.length;
      for(int i=0;i<length;i++)
        _model.c2_y[i] = double_array[i];
    }
    if ("p2_x".equals(_name)) {
      double[] double_array = (double[]) getValue("p2_x").getObject();
      int length = double_array.length;
      if (length>_model.p2_x.length) length = _model.p2_x.length;
      for(int i=0;i<length;i++)
        _model.p2_x[i] = double_array[i];
    }
    if ("p2_y".equals(_name)) {
      double[] double_array = (double[]) getValue("p2_y").getObject();
      int length = double_array.length;
      if (length>_model.p2_y.length) length = _model.p2_y.length;
      for(int i=0;i<length;i++)
        _model.p2_y[i] = double_array[i];
    }
    if ("p2_dx".equals(_name)) {
      double[] double_array = (double[]) getValue("p2_dx").getObject();
      int length = double_array.length;
      if (length>_model.p2_dx.length) length = _model.p2_dx.length;
      for(int i=0;i<length;i++)
        _model.p2_dx[i] = double_array[i];
    }
    if ("p2_dy".equals(_name)) {
      double[] double_array = (double[]) getValue("p2_dy").getObject();
      int length = double_array.length;
      if (length>_model.p2_dy.length) length = _model.p2_dy.length;
      for(int i=0;i<length;i++)
        _model.p2_dy[i] = double_array[i];
    }
    if ("a2".equals(_name)) {
      double[] double_array = (double[]) getValue("a2").getObject();
      int length = double_array.length;
      if (length>_model.a2.length) length = _model.a2.length;
      for(int i=0;i<length;i++)
        _model.a2[i] = double_array[i];
    }
    if ("b2".equals(_name)) {
      double[] double_array = (double[]) getValue("b2").getObject();
      int length = double_array.length;
      if (length>_model.b2.length) length = _model.b2.length;
      for(int i=0;i<length;i++)
        _model.b2[i] = double_array[i];
    }
    if ("c2".equals(_name)) {
      double[] double_array = (double[]) getValue("c2").getObject();
      int length = double_array.length;
      if (length>_model.c2.length) length = _model.c2.length;
      for(int i=0;i<length;i++)
        _model.c2[i] = double_array[i];
    }
    if ("d2".equals(_name)) {
      double[] double_array = (double[]) getValue("d2").getObject();
      int length = double_array.length;
      if (length>_model.d2.length) length = _model.d2.length;
      for(int i=0;i<length;i++)
        _model.d2[i] = double_array[i];
    }
    // wy and wdy give the y start and the y extent of the derivatives segments on the string
    // panel.
    if ("wy".equals(_name)) {
      double[] double_array = (double[]) getValue("wy").getObject();
      int length = double_array.length;
      if (length>_model.wy.length) length = _model.wy.length;
      for(int i=0;i<length;i++)
        _model.wy[i] = double_array[i];
    }
    if ("wdy".equals(_name)) {
      double[] double_array = (double[]) getValue("wdy").getObject();
      int length = double_array.length;
      if (length>_model.wdy.length) length = _model.wdy.length;
      for(int i=0;i<length;i++)
        _model.wdy[i] = double_array[i];
    }
    if ("w2y".equals(_name)) {
      double[] double_array = (double[]) getValue("w2y").getObject();
      int length = double_array.length;
      if (length>_model.w2y.length) length = _model.w2y.length;
      for(int i=0;i<length;i++)
        _model.w2y[i] = double_array[i];
    }
    if ("w2dy".equals(_name)) {
      double[] double_array = (double[]) getValue("w2dy").getObject();
      int length = double_array.length;
      if (length>_model.w2dy.length) length = _model.w2dy.length;
      for(int i=0;i<length;i++)
        _model.w2dy[i] = double_array[i];
    }
    // The last three variables are scalars copied with getDouble.
    if ("ymax_pulse".equals(_name))
      _model.ymax_pulse = getDouble("ymax_pulse");
    if ("tt".equals(_name))
      _model.tt = getDouble("tt");
    if ("dt".equals(_name))
      _model.dt = getDouble("dt");
  }

  /**
   * Pushes the simulation's play and pause state and every model field into the view's named
   * variables. Elements whose properties name a variable, such as csp_markers with x bound to c_x,
   * take their values from these entries. The names must stay identical to those in read(String)
   * and in the listener list.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model, and have no branch in
    // read. They therefore flow only from the simulation to the view.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // c_n and p_n are ints that set how many elements the marker and segment sets draw.
    setValue("c_n", _model.c_n);
    setValue("c_x", _model.c_x);
    setValue("c_y", _model.c_y);
    setValue("ddx", _model.ddx);
    setValue("p_n", _model.p_n);
    setValue("p_x", _model.p_x);
    setValue("p_y", _model.p_y);
    setValue("pdx", _model.pdx);
    setValue("p_dx", _model.p_dx);
    setValue("p_dy", _model.p_dy);
    setValue("a", _model.a);
    setValue("b", _model.b);
    setValue("c", _model.c);
    setValue("d", _model.d);
    setValue("c2_x", _model.c2_x);
    setValue("c2_y", _model.c2_y);
    setValue("p2_x", _model.p2_x);
    setValue("p2_y", _model.p2_y);
    setValue("p2_dx", _model.p2_dx);
    setValue("p2_dy", _model.p2_dy);
    setValue("a2", _model.a2);
    setValue("b2", _model.b2);
    setValue("c2", _model.c2);
    setValue("d2", _model.d2);
    setValue("wy", _model.wy);
    setValue("wdy", _model.wdy);
    setValue("w2y", _model.w2y);
    setValue("w2dy", _model.w2dy);
    setValue("ymax_pulse", _model.ymax_pulse);
    setValue("tt", _model.tt);
    setValue("dt", _model.dt);
  }

  /**
   * Builds the element tree. Each addElement call registers a control under a name and sets its
   * string properties, and getObject() returns the Swing or drawing object stored in the matching
   * field. Each element after main names a parent that is created earlier in this method. Each
   * element from main on gets updateAfterModelAction() as its second action. Colours are given
   * either as names or as R,G,B triples.
   */
  private void createControl() {
    // A hidden 100x100 frame that no other element names as its parent. Its handle is not kept in
    // a field.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout and a fixed size, taken from the translated text or
    // "606,470", and not resizable. exit is true and onExit calls _model._onExit().
    main = (Component) addElement(new ControlFrame(),"main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.main.title","csp_control_frame")).setProperty("layout","border:0,2").setProperty("visible","true").setProperty("size",_simulation.translateString("View.main.size","606,470")).setProperty("resizable","false").setProperty("background","0,0,128").setProperty("foreground","0,0,128").getObject();
    // The left column, xt, holds the object panel in its north slot and the button panel in its
    // south slot.
    xt = (JPanel) addElement(new ControlPanel(),"xt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","main").setProperty("layout","border").setProperty("background","0,0,128").setProperty("foreground","0,0,128").getObject();
    // object spans x from -1.2 to 1.2 and y from -3.6 to 1.2, with autoscaling off and a square
    // aspect. No element names it as a parent here.
    object = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"object").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","xt").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.2").setProperty("maximumX","1.2").setProperty("minimumY","-3.6").setProperty("maximumY","1.2").setProperty("square","true").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.object.size","150,300")).setProperty("background","lightGray").setProperty("foreground","0,0,128").getObject();
    // The button panel is 150x150 by default, which leaves room for three 150x50 buttons stacked
    // north, center and south.
    controls = (JPanel) addElement(new ControlPanel(),"controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","xt").setProperty("layout","border:0,2").setProperty("size",_simulation.translateString("View.controls.size","150,150")).setProperty("background","white").setProperty("foreground","black").getObject();
    // Each button's action string calls a method on the _model target; start is the only button
    // with enabled set explicitly.
    start = (JButton) addElement(new ControlButton(),"start").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","controls").setProperty("text",_simulation.translateString("View.start.text","start")).setProperty("enabled","true").setProperty("action","_model._method_for_start_action()").setProperty("size",_simulation.translateString("View.start.size","150,50")).setProperty("background","white").setProperty("foreground","0,0,128").getObject();
    pause = (JButton) addElement(new ControlButton(),"pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controls").setProperty("text",_simulation.translateString("View.pause.text","pause")).setProperty("action","_model._method_for_pause_action()").setProperty("size",_simulation.translateString("View.pause.size","150,50")).setProperty("background","white").setProperty("foreground","black").getObject();
    restart = (JButton) addElement(new ControlButton(),"restart").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","controls").setProperty("text",_simulation.translateString("View.restart.text","restart")).setProperty("action","_model._method_for_restart_action()").setProperty("size",_simulation.translateString("View.restart.size","150,50")).setProperty("background","white").setProperty("foreground","black").getObject();
    // grid:0,1,0,0 lays the three wave panels out in a single column with no gaps inside the
    // right-hand plts panel.
    plts = (JPanel) addElement(new ControlPanel(),"plts").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","main").setProperty("layout","grid:0,1,0,0").setProperty("visible","true").setProperty("size",_simulation.translateString("View.plts.size","450,465")).setProperty("border","0,0,0,0").setProperty("background","blue").setProperty("foreground","blue").getObject();
    // All three wave panels use x from -0.2 to 1.2 and y from -1.2 to 1.2 with autoscaling off.
    // This leaves a margin around the 0..1 span between the end markers.
    right_travelling_wave = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"right_travelling_wave").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","plts").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.right_travelling_wave.size","400,150")).setProperty("background","white").setProperty("foreground","white").getObject();
    // csp_markers draws c_n red rectangles at (c_x[i], c_y[i]), with the count and positions read
    // from the named variables. It is the only element on this panel with enabled set to true.
    csp_markers = (ElementSet) addElement(new ControlParticleSet(),"csp_markers").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","right_travelling_wave").setProperty("elementnumber","c_n").setProperty("x","c_x").setProperty("y","c_y").setProperty("sizex",".015").setProperty("sizey",".12").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("secondaryColor","red").setProperty("color","red").getObject();
    // segments draws p_n line segments, each from (p_x[i], p_y[i]) with extent (p_dx[i], p_dy[i])
    // and a stroke width of 2.
    segments = (ElementSet) addElement(new ControlArrowSet(),"segments").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","right_travelling_wave").setProperty("elementnumber","p_n").setProperty("x","p_x").setProperty("y","p_y").setProperty("sizex","p_dx").setProperty("sizey","p_dy").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","192,0,0").setProperty("stroke","2").getObject();
    // endleft and endright are fixed black markers at x=0 and x=1 on the zero line.
    endleft = (InteractiveParticle) addElement(new ControlParticle(),"endleft").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","right_travelling_wave").setProperty("x","0").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    endright = (InteractiveParticle) addElement(new ControlParticle(),"endright").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","right_travelling_wave").setProperty("x","1").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    text = (InteractiveText) addElement(new ControlText(),"text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","right_travelling_wave").setProperty("x",".5").setProperty("y",".95").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.text.text","Initial Right Travelling Wave")).setProperty("color","red").setProperty("font","Dialog,PLAIN,12").getObject();
    // equi1 draws the zero line from (0,0) with extent (1,0), that is, out to x=1.
    equi1 = (InteractiveArrow) addElement(new ControlArrow(),"equi1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","right_travelling_wave").setProperty("x","0").setProperty("y","0").setProperty("sizex","1").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black").getObject();
    left_travelling_wave = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"left_travelling_wave").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","plts").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.left_travelling_wave.size","400,150")).setProperty("background","white").setProperty("foreground","black").getObject();
    // csp2_markers takes its count from c_n, the same variable as csp_markers, but its coordinates
    // from c2_x and c2_y. So c_n governs how many entries of both pairs of arrays are drawn.
    csp2_markers = (ElementSet) addElement(new ControlParticleSet(),"csp2_markers").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","left_travelling_wave").setProperty("elementnumber","c_n").setProperty("x","c2_x").setProperty("y","c2_y").setProperty("sizex",".015").setProperty("sizey",".12").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("secondaryColor","blue").setProperty("color","blue").getObject();
    text2 = (InteractiveText) addElement(new ControlText(),"text2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","left_travelling_wave").setProperty("x",".5").setProperty("y",".95").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.text2.text","Initial Left Travelling Wave")).setProperty("color","blue").setProperty("font","Dialog,PLAIN,12").getObject();
    // derivativesegs likewise takes its count from p_n but draws from the p2_* arrays in blue.
    derivativesegs = (ElementSet) addElement(new ControlArrowSet(),"derivativesegs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","left_travelling_wave").setProperty("elementnumber","p_n").setProperty("x","p2_x").setProperty("y","p2_y").setProperty("sizex","p2_dx").setProperty("sizey","p2_dy").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("stroke","2").getObject();
    endleft2 = (InteractiveParticle) addElement(new ControlParticle(),"endleft2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","left_travelling_wave").setProperty("x","0").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    endright2 = (InteractiveParticle) addElement(new ControlParticle(),"endright2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","left_travelling_wave").setProperty("x","1").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    // equi2 is the only zero line given no color property, so it keeps the element's default
    // colour.
    equi2 = (InteractiveArrow) addElement(new ControlArrow(),"equi2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","left_travelling_wave").setProperty("x","0").setProperty("y","0").setProperty("sizex","1").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").getObject();
    // The bottom panel, string, shows the wave, its x axis and the derivatives segments.
    string = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"string").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","plts").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.string.size","400,150")).setProperty("background","white").setProperty("foreground","black").getObject();
    xaxis = (InteractiveArrow) addElement(new ControlArrow(),"xaxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","string").setProperty("x","0").setProperty("y","0.").setProperty("sizex","1").setProperty("sizey","0.").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black").getObject();
    second_derivative = (InteractiveText) addElement(new ControlText(),"second_derivative").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","string").setProperty("x",".5").setProperty("y","100").setProperty("text",_simulation.translateString("View.second_derivative.text","acceleration")).setProperty("color","0,128,0").setProperty("font","Dialog,PLAIN,12").getObject();
    // derivatives shares p_x and p_dx with segments, so its segments sit at the same x positions
    // with the same widths. Its y start and height come from wy and wdy.
    derivatives = (ElementSet) addElement(new ControlArrowSet(),"derivatives").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","string").setProperty("elementnumber","p_n").setProperty("x","p_x").setProperty("y","wy").setProperty("sizex","p_dx").setProperty("sizey","wdy").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","64,192,0").setProperty("stroke","2").getObject();
    leftend = (InteractiveParticle) addElement(new ControlParticle(),"leftend").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","string").setProperty("x","0").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    rightend = (InteractiveParticle) addElement(new ControlParticle(),"rightend").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","string").setProperty("x","1").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black").getObject();
    // wavetitle sets no color, unlike text and text2, so it uses the default text colour.
    wavetitle = (InteractiveText) addElement(new ControlText(),"wavetitle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","string").setProperty("x",".5").setProperty("y",".95").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.wavetitle.text","The Wave")).setProperty("font","Dialog,PLAIN,12").getObject();
  }

  /**
   * Puts the fixed display properties from createControl back, then calls super.reset(). Parent,
   * position, layout, actions and variable bindings such as elementnumber, x and y on the sets are
   * not repeated here. A literal changed in createControl must be changed here as well, or a reset
   * puts the old value back.
   */
  public void reset() {
    // For main, only the title, visibility, resizability and colours are reapplied; its size, exit
    // and onExit are left as createControl set them.
    getElement("main").setProperty("title",_simulation.translateString("View.main.title","csp_control_frame")).setProperty("visible","true").setProperty("resizable","false").setProperty("background","0,0,128").setProperty("foreground","0,0,128");
    getElement("xt").setProperty("background","0,0,128").setProperty("foreground","0,0,128");
    // Axis limits and autoscale flags are reapplied along with the colours and size.
    getElement("object").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.2").setProperty("maximumX","1.2").setProperty("minimumY","-3.6").setProperty("maximumY","1.2").setProperty("square","true").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.object.size","150,300")).setProperty("background","lightGray").setProperty("foreground","0,0,128");
    getElement("controls").setProperty("size",_simulation.translateString("View.controls.size","150,150")).setProperty("background","white").setProperty("foreground","black");
    getElement("start").setProperty("text",_simulation.translateString("View.start.text","start")).setProperty("enabled","true").setProperty("size",_simulation.translateString("View.start.size","150,50")).setProperty("background","white").setProperty("foreground","0,0,128");
    getElement("pause").setProperty("text",_simulation.translateString("View.pause.text","pause")).setProperty("size",_simulation.translateString("View.pause.size","150,50")).setProperty("background","white").setProperty("foreground","black");
    getElement("restart").setProperty("text",_simulation.translateString("View.restart.text","restart")).setProperty("size",_simulation.translateString("View.restart.size","150,50")).setProperty("background","white").setProperty("foreground","black");
    getElement("plts").setProperty("visible","true").setProperty("size",_simulation.translateString("View.plts.size","450,465")).setProperty("border","0,0,0,0").setProperty("background","blue").setProperty("foreground","blue");
    getElement("right_travelling_wave").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.right_travelling_wave.size","400,150")).setProperty("background","white").setProperty("foreground","white");
    // csp_markers gets its constant marker size back, while segments gets only style, colour and
    // stroke, because its extents stay bound to p_dx and p_dy.
    getElement("csp_markers").setProperty("sizex",".015").setProperty("sizey",".12").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("secondaryColor","red").setProperty("color","red");
    getElement("segments").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","192,0,0").setProperty("stroke","2");
    getElement("endleft").setProperty("x","0").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black");
    getElement("endright").setProperty("x","1").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black");
    getElement("text").setProperty("x",".5").setProperty("y",".95").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.text.text","Initial Right Travelling Wave")).setProperty("color","red").setProperty("font","Dialog,PLAIN,12");
    getElement("equi1").setProperty("x","0").setProperty("y","0").setProperty("sizex","1").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black");
    getElement("left_travelling_wave").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.left_travelling_wave.size","400,150")).setProperty("background","white").setProperty("foreground","black");
    // csp2_markers is restored to the same size and style as csp_markers, differing only in
    // colour.
    getElement("csp2_markers").setProperty("sizex",".015").setProperty("sizey",".12").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("secondaryColor","blue").setProperty("color","blue");
    getElement("text2").setProperty("x",".5").setProperty("y",".95").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.text2.text","Initial Left Travelling Wave")).setProperty("color","blue").setProperty("font","Dialog,PLAIN,12");
    getElement("derivativesegs").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("stroke","2");
    getElement("endleft2").setProperty("x","0").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black");
    getElement("endright2").setProperty("x","1").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black");
    getElement("equi2").setProperty("x","0").setProperty("y","0").setProperty("sizex","1").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT");
    getElement("string").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-.2").setProperty("maximumX","1.2").setProperty("minimumY","-1.2").setProperty("maximumY","1.2").setProperty("gutters","0,0,0,0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.string.size","400,150")).setProperty("background","white").setProperty("foreground","black");
    getElement("xaxis").setProperty("x","0").setProperty("y","0.").setProperty("sizex","1").setProperty("sizey","0.").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","black");
    // second_derivative is the only text element here without an enabled property, matching
    // createControl.
    getElement("second_derivative").setProperty("x",".5").setProperty("y","100").setProperty("text",_simulation.translateString("View.second_derivative.text","acceleration")).setProperty("color","0,128,0").setProperty("font","Dialog,PLAIN,12");
    getElement("derivatives").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","64,192,0").setProperty("stroke","2");
    getElement("leftend").setProperty("x","0").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black");
    getElement("rightend").setProperty("x","1").setProperty("y","0").setProperty("sizex",".032").setProperty("sizey",".128").setProperty("enabled","false").setProperty("secondaryColor","black").setProperty("color","black");
    getElement("wavetitle").setProperty("x",".5").setProperty("y",".95").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.wavetitle.text","The Wave")).setProperty("font","Dialog,PLAIN,12");
    // The superclass reset runs last, after every element property above has been restored.
    super.reset();
  }
}

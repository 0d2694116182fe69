/*
 * Starts the simulation inside an applet. init builds the model, giving it the name "main" and the
 * parent frame when a frame exists, keeps the model's simulation and view, then calls
 * initEmersion; _reset, _initialize and stop forward to the model.
 */
package FOR_SERVER.stringed_pulses.stringedpulses_csp_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

/**
* Applet that launches the stringedpulses_csp simulation.
*/
public class stringedpulses_cspApplet extends LauncherApplet {

	public void init() {
		super.init();
		// Resources are searched both under the code base and at the relative path.
		ResourceLoader.addSearchPath(getCodeBase()+"FOR_SERVER/stringed_pulses/");
		ResourceLoader.addSearchPath("FOR_SERVER/stringed_pulses/");
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new stringedpulses_csp("main",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new stringedpulses_csp(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}

	public void _reset() {
		_model._reset();
	}

	public void _initialize() {
		_model._initialize();
	}

	public void stop()  {
		_model._onExit();
	}
}

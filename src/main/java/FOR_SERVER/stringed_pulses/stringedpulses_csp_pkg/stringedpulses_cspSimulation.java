/*
 * Sets up and runs a simulation by joining a model to its view and configuring its timing. The
 * constructor links the model, the view and this object to each other, then sets the frame rate
 * and resets with autoplay off. setViewLocale applies translated titles, sizes and labels to named
 * view elements. The window list and main window both give the single window "main".
 */
package FOR_SERVER.stringed_pulses.stringedpulses_csp_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

@SuppressWarnings({"all"})
class stringedpulses_cspSimulation extends Simulation {
	
	// Sets the under-EJS flag, codebase and model first, then stores this object on the model and
	// builds the view, so both exist before reset runs.
	public stringedpulses_cspSimulation(stringedpulses_csp _model, String _simName, Frame _frame, URL _codebase, boolean _isStandalone) {
		fontUtil = new FontUtil(this);
		translatorUtil = new TranslatorUtilClass(this);
		try {	
			// Reading a system property can throw a SecurityException under restricted
			// permissions, as in applets; the catch then treats the run as not under EJS.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		setView(_model._view = new stringedpulses_cspView(this, _simName, _frame));

		// Capturing the "main" window happens only when the model runs as an applet.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"main");

		// At 20 frames per second and one step per display, the model takes about 20 steps each
		// second.
		setFPS(20);
		setStepsPerDisplay(1);

		// Both branches reset and leave autoplay off; they differ only in which happens first.
		if (_isStandalone) {
			setAutoplay (false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
	}

	// This holds one entry, the same name that getMainWindow returns.
	public ArrayList getWindowsList() { 
		ArrayList list = new ArrayList();
		list.add("main");
		return list;
	}

	public String getMainWindow() { return "main"; }

	// Each text or size is looked up by a "View.<element>.<property>" key with a default value.
	protected void setViewLocale() {
		getView().getElement("main").setProperty("title",translateString("View.main.title",
				"csp_control_frame")).setProperty("size",
				translateString("View.main.size","606,470")
		);
		getView().getElement("xt");
		getView().getElement("object").setProperty("size",
				translateString("View.object.size","150,300")
		);
		getView().getElement("controls").setProperty("size",
				translateString("View.controls.size","150,150")
		);
		getView().getElement("start").setProperty("text",
				translateString("View.start.text","start")
		).setProperty("size",
				translateString("View.start.size","150,50")
		);
		getView().getElement("pause").setProperty("text",
				translateString("View.pause.text","pause")
		).setProperty("size",
				translateString("View.pause.size","150,50")
		);
		getView().getElement("restart").setProperty("text",
				translateString("View.restart.text","restart")
		).setProperty("size",
				translateString("View.restart.size","150,50")
		);
		getView().getElement("plts").setProperty("size",
				translateString("View.plts.size","450,465")
		);
		getView().getElement("right_travelling_wave").setProperty("size",
				translateString("View.right_travelling_wave.size","400,150")
		);
		getView().getElement("csp_markers");
		getView().getElement("segments");
		getView().getElement("endleft");
		getView().getElement("endright");
		getView().getElement("text").setProperty("text",
				translateString("View.text.text","Initial Right Travelling Wave")
		);
		getView().getElement("equi1");
		getView().getElement("left_travelling_wave").setProperty("size",
				translateString("View.left_travelling_wave.size","400,150")
		);
		getView().getElement("csp2_markers");
		getView().getElement("text2").setProperty("text",
				translateString("View.text2.text","Initial Left Travelling Wave")
		);
		getView().getElement("derivativesegs");
		getView().getElement("endleft2");
		getView().getElement("endright2");
		getView().getElement("equi2");
		getView().getElement("string").setProperty("size",
				translateString("View.string.size","400,150")
		);
		getView().getElement("xaxis");
		getView().getElement("second_derivative").setProperty("text",
				translateString("View.second_derivative.text","acceleration")
		);
		getView().getElement("derivatives");
		getView().getElement("leftend");
		getView().getElement("rightend");
		getView().getElement("wavetitle").setProperty("text",
				translateString("View.wavetitle.text","The Wave")
		);
		// The superclass call runs last, after all element properties are set.
		super.setViewLocale();
	}
}

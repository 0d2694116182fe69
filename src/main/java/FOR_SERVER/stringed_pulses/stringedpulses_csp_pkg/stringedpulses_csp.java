/*
 * Two pulse shapes on a string of unit length are each built from seven heights turned into a
 * cubic spline, then moved and summed over time. reset allocates every array, initialize lays out
 * knot and sample x positions, step advances the time tt, and update clamps the heights, rebuilds
 * both sets of spline coefficients, samples each shape at 72 points and sums shifted and mirrored
 * copies of both shapes into wy and wdy. The spline arrays and tt are shared by all of these, so
 * update must follow reset and initialize.
 */
package FOR_SERVER.stringed_pulses.stringedpulses_csp_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class stringedpulses_csp extends AbstractModel {
	public stringedpulses_cspSimulation _simulation = null;
	public stringedpulses_cspView _view = null;
	public stringedpulses_csp _model =  this;
	/**
	 * Number of spline knots; _constraints2 and _constraints3 index exactly seven heights, so this
	 * must stay 7.
	 */
	public int c_n = 7;
	public double[] c_x;
	public double[] c_y;
	/**
	 * Knot spacing, 1/6 ≈ 0.1667, which puts the seven knots at 0, 1/6, …, 1.
	 */
	public double ddx = 1.0 / (c_n-1.0);
	/**
	 * Number of samples; with pdx = 1/72 ≈ 0.0139 they run from 0 to 71/72, stopping one step
	 * short of 1.
	 */
	public int p_n = 72;
	public double[] p_x;
	public double[] p_y;
	public double pdx = 1.0 / p_n;
	public double[] p_dx;
	public double[] p_dy;
	public double[] a;
	public double[] b;
	public double[] c;
	public double[] d;
	public double[] c2_x;
	public double[] c2_y;
	public double[] p2_x;
	public double[] p2_y;
	public double[] p2_dx;
	public double[] p2_dy;
	public double[] a2;
	public double[] b2;
	public double[] c2;
	public double[] d2;
	public double[] wy;
	public double[] wdy;
	public double[] w2y;
	public double[] w2dy;
	/**
	 * Heights beyond ±0.5 are clamped back to this bound in _constraints1.
	 */
	public double ymax_pulse = 0.5;
	/**
	 * Time within one cycle; _constraints4 sets it back to 0 once it reaches 2.0, so with dt =
	 * 0.02 a cycle takes about 100 steps.
	 */
	public double tt = 0;
	public double dt = 0.02;

	public static String _getEjsModel () { return "FOR_SERVER/stringed_pulses/stringedpulses_csp.xml"; }
	public static String _getModelDirectory () { return "FOR_SERVER/stringed_pulses/"; }
	public static Set<String> _getEjsResources () { Set<String> resources = new HashSet<>(); return resources; }
	
	/**
	 * Reads window options from args and takes the library path and screen from system properties,
	 * then builds the model as a stand-alone program.
	 */
	public static void main(String[] args) {
		String lookandfeel = null;
		boolean decorated = true;

		if (args!=null) {
			for (int i=0; i<args.length; i++) {
				// The flag takes the next argument as its value, so i also moves past that value.
				if (args[i].equals("-_lookAndFeel")) {lookandfeel = args[++i];}
				else if (args[i].equals("-_decorateWindows")) {decorated = true;}
				else if (args[i].equals("-_doNotDecorateWindows")) {decorated = false;}
			}
		}

		if (lookandfeel!=null) {OSPRuntime.setLookAndFeel(decorated,lookandfeel);}
		ResourceLoader.addSearchPath("FOR_SERVER/stringed_pulses/");
		boolean runningUnderEjs = false;

		try {
			if(System.getProperty("osp_ejs")!=null) {runningUnderEjs = true;
				Simulation.setPathToLibrary("D:/dev/EJS/EJS_4.1_081216/bin/config/");}}
		catch (Exception exc) { runningUnderEjs = false; }

		// A missing or non-numeric screen property makes parseInt throw, and the empty catch
		// leaves the default screen unchanged.
		try {EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));}
		catch (Exception exc) {}

		if(!runningUnderEjs) Simulation.setPathToLibrary("D:/dev/EJS/EJS_4.1_081216/bin/config/");
		new stringedpulses_csp(args);
	
	}

	public stringedpulses_csp () { this(null,null,null,null,null,false);}
	public stringedpulses_csp (String[] args) {this(null,null,null,null,args,true);}
	public stringedpulses_csp (String _simName,Frame _parentFrame,URL _codeBase,LauncherApplet _applet,String[] _arguments,boolean _isStandAlone) {
		__theArguments = _arguments;
		__theApplet = _applet;

		NumberFormat myNumberFormat = NumberFormat.getInstance();
		if (myNumberFormat instanceof java.text.DecimalFormat) {
			DecimalFormatSymbols myDecimalFormatSymbols = ((DecimalFormat) myNumberFormat).getDecimalFormatSymbols();
			myDecimalFormatSymbols.setDecimalSeparator('.');
			((DecimalFormat) myNumberFormat).setDecimalFormatSymbols(myDecimalFormatSymbols);
		}
		// The view exists only once the simulation is built, so it is fetched afterwards, and the
		// arguments are applied last.
		_simulation = new stringedpulses_cspSimulation(this, _simName, _parentFrame, _codeBase, _isStandAlone);
		_view = (stringedpulses_cspView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}

	public View getView() { return(_view); }
	public Simulation getSimulation() { return (_simulation); }

	public void _resetSolvers() {_external.resetIC();}
	public String _externalInitCommand(String _command) {return "";}
	public synchronized void _externalSetValues(boolean _short,ExternalApp _server) {}
	public synchronized void _externalGetValues(boolean _short,ExternalApp _server) {}
	/**
	 * Places knots ddx apart and samples pdx apart for both shapes, for example knot 3 and sample
	 * 36 both at 0.5; the arrays must already be allocated by reset.
	 */
	public void _initialization1() {
		for (int i=0; i<c_n; i++) {
			c_x[i] = i*ddx;
			
			c2_x[i] = i*ddx;
		}
		
		for (int i=0; i<p_n; i++) {
			p_x[i] = i*pdx;
			p2_x[i] = i*pdx;
		}
		
	}
	
	/**
	 * tt only grows here; _constraints4 wraps it back to 0.
	 */
	public void _evolution1() {
		tt+= dt;
	}
	
	public void _constraints1() {
		for (int i=0; i<c_n; i++) {
			c_x[i] = i*ddx;
			// For example, a height of 0.7 becomes 0.5 and a height of -0.9 becomes -0.5.
			c_y[i] = Math.min(c_y[i],ymax_pulse);
			c_y[i] = Math.max(c_y[i],-1.0*ymax_pulse);
		}
		// Both ends are pinned to 0 after clamping, whatever value was set there.
		c_y[0] = 0;
		c_y[c_n-1]=0;
		// The samples below need the coefficients of the heights just clamped.
		_constraints2();
		
		for (int i=0; i<p_n; i++) {
			double xi = i*pdx;
			p_y[i] = cs_function(xi);
			// p_dy is the rise to the next sample, so each sample carries a step (p_dx, p_dy); at
			// the last sample xi+pdx = 1, where cs_function returns 0.
			p_dy[i]= cs_function(xi+pdx) - cs_function(xi);
		}
		
		for (int i=0; i<c_n; i++) {
			c2_x[i] = i*ddx;
			c2_y[i] = Math.min(c2_y[i],ymax_pulse);
			c2_y[i] = Math.max(c2_y[i],-1.0*ymax_pulse);
		}
		c2_y[0] = 0;
		c2_y[c_n-1]=0;
		// Rebuilds a2..d2 from the clamped c2_y before p2_y is sampled; otherwise the samples
		// would use coefficients from the previous update.
		_constraints3();
		
		for (int i=0; i<p_n; i++) {
			double xi = i*pdx;
			p2_y[i] = cs2_function(xi);
			p2_dy[i]= cs2_function(xi+pdx) - cs2_function(xi);
		}
		
	}
	
	// Evaluates the cubic spline through (c_x, c_y); zero outside the string
	public double cs_function(double x) {
		// The strict bounds make x = 0 and x = 1 return 0, matching the pinned ends. Inside the
		// range, the loop finds the segment with c_x[i] ≤ x < c_x[i+1] and evaluates its cubic in
		// Horner form; for example, x = 0.25 falls in segment 1 (1/6 to 1/3), so dx ≈ 0.0833.
		if(x>c_x[0] && x<c_x[c_n-1]) {
			for(int i=0; i<c_n-1; i++) {
				if ( x>=c_x[i] && x<c_x[i+1]) {
					double dx = x-c_x[i];
					return a[i]+ (b[i]+ (c[i]+ (d[i]*dx))*dx) *dx;
				}
			}
		}	
		return 0.0;
	}
	
	// Evaluates the cubic spline through (c2_x, c2_y); zero outside the string
	public double cs2_function(double x) {
		// Works like cs_function, using the second shape's knots and a2..d2; if c2_x still holds
		// zeros, the range test fails and 0 is returned.
		if(x>c2_x[0] && x<c2_x[c_n-1]) {
			for(int i=0; i<c_n-1; i++) {
				if ( x>=c2_x[i] && x<c2_x[i+1]) {
					double dx2 = x-c2_x[i];
					return a2[i]+ (b2[i]+ (c2[i]+ (d2[i]*dx2))*dx2) *dx2;
				}
			}
		}
		
		return 0.0;
	}
	
	/**
	 * Builds the spline coefficients as fixed weighted sums of the seven heights. The weights do
	 * not read c_n or ddx, so they fit only the current seven evenly spaced knots. a[i] is the
	 * height at the left end of segment i, d[0] and d[5] are zero so the end segments are
	 * quadratic, and c[0] uses the same weights as c[1]. When all heights are zero, every
	 * coefficient is zero.
	 */
	public void _constraints2() {
		a[0]=c_y[0];a[1]=c_y[1];a[2]=c_y[2];a[3]=c_y[3];a[4]=c_y[4];a[5]=c_y[5];
		b[0]= (-9.8038*c_y[0] + 14.627*c_y[1] - 6.1148*c_y[2] + 1.6364*c_y[3] - 0.43062*c_y[4] + 0.10048*c_y[5] - 0.014354*c_y[6]);
		b[1]= (-2.1962*c_y[0] - 2.6268*c_y[1] + 6.1148*c_y[2] - 1.6364*c_y[3] + 0.43062*c_y[4] - 0.10048*c_y[5] + 0.014354*c_y[6]);
		b[2]= (0.58852*c_y[0] - 4.1196*c_y[1] - 0.3445*c_y[2] + 4.9091*c_y[3] - 1.2919*c_y[4] + 0.30144*c_y[5] - 0.043062*c_y[6]);
		b[3]= (-0.15789*c_y[0] + 1.1053*c_y[1] - 4.7368*c_y[2] + 4.7368*c_y[4] - 1.1053*c_y[5] + 0.15789*c_y[6]);
		b[4]= (0.043062*c_y[0] - 0.30144*c_y[1] + 1.2919*c_y[2] - 4.9091*c_y[3] + 0.3445*c_y[4] + 4.1196*c_y[5] - 0.58852*c_y[6]);
		b[5]= (-0.014354*c_y[0] + 0.10048*c_y[1] - 0.43062*c_y[2] + 1.6364*c_y[3] - 6.1148*c_y[4] + 2.6268*c_y[5] + 2.1962*c_y[6]);
		c[0]=(22.823*c_y[0] - 51.761*c_y[1] + 36.689*c_y[2] - 9.8182*c_y[3] + 2.5837*c_y[4] - 0.60287*c_y[5] + 0.086124*c_y[6]);
		c[1]=(22.823*c_y[0] - 51.761*c_y[1] + 36.689*c_y[2] - 9.8182*c_y[3] + 2.5837*c_y[4] - 0.60287*c_y[5] + 0.086124*c_y[6]);
		c[2]=(-6.1148*c_y[0] + 42.804*c_y[1] - 75.445*c_y[2] + 49.091*c_y[3] - 12.919*c_y[4] + 3.0144*c_y[5] - 0.43062*c_y[6]);
		c[3]=(1.6364*c_y[0] - 11.455*c_y[1] + 49.091*c_y[2] - 78.545*c_y[3] + 49.091*c_y[4] - 11.455*c_y[5] + 1.6364*c_y[6]);
		c[4]=(-0.43062*c_y[0] + 3.0144*c_y[1] - 12.919*c_y[2] + 49.091*c_y[3] - 75.445*c_y[4] + 42.804*c_y[5] - 6.1148*c_y[6]);
		c[5]=(0.086124*c_y[0] - 0.60287*c_y[1] + 2.5837*c_y[2] - 9.8182*c_y[3] + 36.689*c_y[4] - 51.761*c_y[5] + 22.823*c_y[6]);
		d[0]=(0.0);
		d[1]=(-57.876*c_y[0] + 189.13*c_y[1] - 224.27*c_y[2] + 117.82*c_y[3] - 31.005*c_y[4] + 7.2344*c_y[5] - 1.0335*c_y[6]);
		d[2]=(15.502*c_y[0] - 108.52*c_y[1] + 249.07*c_y[2] - 255.27*c_y[3] + 124.02*c_y[4] - 28.938*c_y[5] + 4.134*c_y[6]);
		d[3]=(-4.134*c_y[0] + 28.938*c_y[1] - 124.02*c_y[2] + 255.27*c_y[3] - 249.07*c_y[4] + 108.52*c_y[5] - 15.502*c_y[6]);
		d[4]=(1.0335*c_y[0] - 7.2344*c_y[1] + 31.005*c_y[2] - 117.82*c_y[3] + 224.27*c_y[4] - 189.13*c_y[5] + 57.876*c_y[6]);
		d[5]=(0);
		
	}
	
	
	/**
	 * Applies the same weights as _constraints2 to c2_y and fills a2..d2.
	 */
	public void _constraints3() {
		a2[0]=c2_y[0];a2[1]=c2_y[1];a2[2]=c2_y[2];a2[3]=c2_y[3];a2[4]=c2_y[4];a2[5]=c2_y[5];
		b2[0]= (-9.8038*c2_y[0] + 14.627*c2_y[1] - 6.1148*c2_y[2] + 1.6364*c2_y[3] - 0.43062*c2_y[4] + 0.10048*c2_y[5] - 0.014354*c2_y[6]);
		b2[1]= (-2.1962*c2_y[0] - 2.6268*c2_y[1] + 6.1148*c2_y[2] - 1.6364*c2_y[3] + 0.43062*c2_y[4] - 0.10048*c2_y[5] + 0.014354*c2_y[6]);
		b2[2]= (0.58852*c2_y[0] - 4.1196*c2_y[1] - 0.3445*c2_y[2] + 4.9091*c2_y[3] - 1.2919*c2_y[4] + 0.30144*c2_y[5] - 0.043062*c2_y[6]);
		b2[3]= (-0.15789*c2_y[0] + 1.1053*c2_y[1] - 4.7368*c2_y[2] + 4.7368*c2_y[4] - 1.1053*c2_y[5] + 0.15789*c2_y[6]);
		b2[4]= (0.043062*c2_y[0] - 0.30144*c2_y[1] + 1.2919*c2_y[2] - 4.9091*c2_y[3] + 0.3445*c2_y[4] + 4.1196*c2_y[5] - 0.58852*c2_y[6]);
		b2[5]= (-0.014354*c2_y[0] + 0.10048*c2_y[1] - 0.43062*c2_y[2] + 1.6364*c2_y[3] - 6.1148*c2_y[4] + 2.6268*c2_y[5] + 2.1962*c2_y[6]);
		c2[0]=(22.823*c2_y[0] - 51.761*c2_y[1] + 36.689*c2_y[2] - 9.8182*c2_y[3] + 2.5837*c2_y[4] - 0.60287*c2_y[5] + 0.086124*c2_y[6]);
		c2[1]=(22.823*c2_y[0] - 51.761*c2_y[1] + 36.689*c2_y[2] - 9.8182*c2_y[3] + 2.5837*c2_y[4] - 0.60287*c2_y[5] + 0.086124*c2_y[6]);
		c2[2]=(-6.1148*c2_y[0] + 42.804*c2_y[1] - 75.445*c2_y[2] + 49.091*c2_y[3] - 12.919*c2_y[4] + 3.0144*c2_y[5] - 0.43062*c2_y[6]);
		c2[3]=(1.6364*c2_y[0] - 11.455*c2_y[1] + 49.091*c2_y[2] - 78.545*c2_y[3] + 49.091*c2_y[4] - 11.455*c2_y[5] + 1.6364*c2_y[6]);
		c2[4]=(-0.43062*c2_y[0] + 3.0144*c2_y[1] - 12.919*c2_y[2] + 49.091*c2_y[3] - 75.445*c2_y[4] + 42.804*c2_y[5] - 6.1148*c2_y[6]);
		c2[5]=(0.086124*c2_y[0] - 0.60287*c2_y[1] + 2.5837*c2_y[2] - 9.8182*c2_y[3] + 36.689*c2_y[4] - 51.761*c2_y[5] + 22.823*c2_y[6]);
		d2[0]=(0.0);
		d2[1]=(-57.876*c2_y[0] + 189.13*c2_y[1] - 224.27*c2_y[2] + 117.82*c2_y[3] - 31.005*c2_y[4] + 7.2344*c2_y[5] - 1.0335*c2_y[6]);
		d2[2]=(15.502*c2_y[0] - 108.52*c2_y[1] + 249.07*c2_y[2] - 255.27*c2_y[3] + 124.02*c2_y[4] - 28.938*c2_y[5] + 4.134*c2_y[6]);
		d2[3]=(-4.134*c2_y[0] + 28.938*c2_y[1] - 124.02*c2_y[2] + 255.27*c2_y[3] - 249.07*c2_y[4] + 108.52*c2_y[5] - 15.502*c2_y[6]);
		d2[4]=(1.0335*c2_y[0] - 7.2344*c2_y[1] + 31.005*c2_y[2] - 117.82*c2_y[3] + 224.27*c2_y[4] - 189.13*c2_y[5] + 57.876*c2_y[6]);
		d2[5]=(0);
	}
	
	
	
	/**
	 * Sums six copies into each sample: for each shape a shifted copy, a negated copy mirrored in
	 * x, and a copy offset by 2. wdy[i] becomes the sum at xi+pdx minus wy[i].
	 */
	public void _constraints4() {
		// At tt = 2, xi1b and xi2b equal xi1 and xi2 at tt = 0, and every other term is zero at
		// both times, so the reset leaves the sum unchanged.
		if ( tt>=2.0) tt=0;
		
		for(int i=0; i<p_n;i++) {
			double xi = i*pdx;
			// Example: tt = 0.5 and xi = 0.75 give xi1 = 0.25 and xi1r = 0.75, both inside the
			// string, while xi1b = 2.25 lies outside and adds 0. Because cs_function returns zero
			// outside (0, 1), a copy appears only while its argument is in range.
			double xi1 = xi + (-1.0*tt), xi1r = -1.0*(xi + tt -2.0), xi1b = xi - tt +2.0; 
			// For the second shape the shift has the opposite sign: xi + tt, mirrored as -(xi -
			// tt).
			double xi2 = xi + (tt), xi2r = -1.0*(xi - tt),xi2b = xi + tt -2.0;
			wy[i]= cs_function(xi1) - cs_function(xi1r) + cs_function(xi1b) ;
			wy[i]= wy[i] + cs2_function(xi2) - cs2_function(xi2r) + cs2_function(xi2b);
			
			xi1=(xi+pdx) + (-1.0*tt);
			xi1r = -1.0*((xi + pdx) + tt -2.0);
			xi1b= (xi+pdx) - tt +2.0;
			xi2 = (xi+pdx) + (tt);
			xi2r = -1.0*((xi+ pdx) - tt);
			xi2b= (xi+pdx) + tt -2.0;
			
			// Subtracting wy[i] here, then adding the second shape's terms, leaves wdy[i] as the
			// full sum at xi+pdx minus the sum at xi.
			wdy[i]= cs_function(xi1) - cs_function(xi1r) + cs_function(xi1b) - wy[i];
			wdy[i]= wdy[i] + cs2_function(xi2) - cs2_function(xi2r) + cs2_function(xi2b);
		}
		
		
	}
	
	

	/**
	 * Only rewinds time; the heights and their splines stay as they are.
	 */
	public void restart() {
		tt = 0;
	}

	
	public void _method_for_start_action () { 
		_simulation.disableLoop(); 
		_play();
		_simulation.enableLoop(); 
	} 
	
	public void _method_for_pause_action () { 
		_simulation.disableLoop(); 
		_pause();
		_simulation.enableLoop() ; 
	} 
	
	public void _method_for_restart_action () { 
		_simulation.disableLoop(); 
		restart();
		_simulation.enableLoop() ; 
	} 
	
	/**
	 * Restores every field to its start value and allocates all arrays. Coefficient arrays get
	 * c_n-1 = 6 entries, one per segment, and ddx and pdx are recomputed after c_n and p_n so they
	 * match.
	 */
	public synchronized void reset() {
		c_n = 7; c_x = new double[c_n]; for (int i=0; i<c_n; i++) c_x[i] = 0.0;
		c_y = new double[c_n]; for (int i=0; i<c_n; i++) c_y[i] = 0.0;
		ddx = 1.0 / (c_n-1.0);
		p_n = 72; p_x = new double[p_n]; for (int i=0; i<p_n; i++) p_x[i] = 0.0;
		p_y = new double[p_n]; for (int i=0; i<p_n; i++) p_y[i] = 0.0;
		pdx = 1.0 / p_n;
		// Every sample's x step is the constant pdx, so _constraints1 changes only p_dy.
		p_dx = new double[p_n]; for (int i=0; i<p_n; i++) p_dx[i] = pdx;
		p_dy = new double[p_n]; for (int i=0; i<p_n; i++) p_dy[i] = 0.0;
		a = new double[c_n-1]; for (int i=0; i<c_n-1; i++) a[i] = 0.0;
		b = new double[c_n-1]; for (int i=0; i<c_n-1; i++) b[i] = 0.0;
		c = new double[c_n-1]; for (int i=0; i<c_n-1; i++) c[i] = 0.0;
		d = new double[c_n-1]; for (int i=0; i<c_n-1; i++) d[i] = 0.0;
		c2_x = new double[c_n]; for (int i=0; i<c_n; i++) c2_x[i] = 0.0;
		c2_y = new double[c_n]; for (int i=0; i<c_n; i++) c2_y[i] = 0.0;
		p2_x = new double[p_n]; for (int i=0; i<p_n; i++) p2_x[i] = 0.0;
		p2_y = new double[p_n]; for (int i=0; i<p_n; i++) p2_y[i] = 0.0;
		p2_dx = new double[p_n]; for (int i=0; i<p_n; i++) p2_dx[i] = pdx;
		p2_dy = new double[p_n]; for (int i=0; i<p_n; i++) p2_dy[i] = 0.0;
		a2 = new double[c_n-1]; for (int i=0; i<c_n-1; i++) a2[i] = 0.0;
		b2 = new double[c_n-1]; for (int i=0; i<c_n-1; i++) b2[i] = 0.0;
		c2 = new double[c_n-1]; for (int i=0; i<c_n-1; i++) c2[i] = 0.0;
		d2 = new double[c_n-1]; for (int i=0; i<c_n-1; i++) d2[i] = 0.0;
		wy = new double[p_n]; for (int i=0; i<p_n; i++) wy[i] = 0.0;
		wdy = new double[p_n]; for (int i=0; i<p_n; i++) wdy[i] = 0.0;
		w2y = new double[p_n]; for (int i=0; i<p_n; i++) w2y[i] = 0.0;
		w2dy = new double[p_n]; for (int i=0; i<p_n; i++) w2dy[i] = 0.0;
		ymax_pulse = 0.5;
		tt = 0;
		dt = 0.02;
	}

	/**
	 * _initialization1 writes into the arrays, so reset must have run first.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

	public synchronized void step() {
		_evolution1();
	}

	/**
	 * _constraints1 already rebuilds both coefficient sets, so the calls that follow recompute the
	 * same values from unchanged heights; _constraints4 runs last because it samples both splines.
	 */
	public synchronized void update() {
		_constraints1();
		_constraints2();
		_constraints3();
		_constraints4();
	}

	/**
	 * After this every array is null, so update or initialize fails until reset allocates the
	 * arrays again.
	 */
	public void _freeMemory() {
		c_x = null;
		c_y = null;
		p_x = null;
		p_y = null;
		p_dx = null;
		p_dy = null;
		a = null;
		b = null;
		c = null;
		d = null;
		c2_x = null;
		c2_y = null;
		p2_x = null;
		p2_y = null;
		p2_dx = null;
		p2_dy = null;
		a2 = null;
		b2 = null;
		c2 = null;
		d2 = null;
		wy = null;
		wdy = null;
		w2y = null;
		w2dy = null;
		System.gc();
		
	}

}

package unzip;

import flux.dev.AdapterFactory;

import fluximpl.FlowChartImpl;

/** 
 * This class is the factory for making actions from Unzip.
 * 
 * @see AdapterFactory
 */
public class UnzipFileFactory implements AdapterFactory {

	/** the flowChart reference used to create actions */
	private FlowChartImpl flowChart;

    /**
     * Initializes this factory with the FlowChart
	 *
     * @param	flowChart	the flowChart
     */
	public void init(FlowChartImpl flowChart) {
		this.flowChart = flowChart;
	}

    /**
     * Creates an Action impl and adds it to the flowChart.
	 *
     * @param	name		the name of the Action to create
     * @return	Action		the Action
     */
	public UnzipFileAction makeFileAction(String name) {
		// The action joins the flow chart given to init. Call init first, or flowChart is still
		// null here.
		return new UnzipFileActionImpl(flowChart, name);
	}

}

import flux.FlowContext;

import fluximpl.ActionImpl;
import fluximpl.FlowChartImpl;

import unzip.UnzipFileAction;
import unzip.UnzipFileFactory;

/**
 * Plays the engine's part: makes an unzip action in a flow chart, sets its zip file (args[0]) and
 * destination (args[1], or null for the working directory), then verifies and executes each
 * action of the flow chart.
 */
public class UnzipExample {

    public static void main(String[] args) throws Exception {
        FlowChartImpl flowChart = new FlowChartImpl();
        UnzipFileFactory factory = new UnzipFileFactory();
        factory.init(flowChart);

        UnzipFileAction action = factory.makeFileAction("Unzip");
        action.setZipFile(args[0]);
        action.setDestination(args.length > 1 ? args[1] : null);

        for (ActionImpl each : flowChart.getActions()) {
            each.verify();
            each.execute(new FlowContext());
        }
    }
}

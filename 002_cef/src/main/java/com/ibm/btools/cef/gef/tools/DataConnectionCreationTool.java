package com.ibm.btools.cef.gef.tools;

import com.ibm.btools.cef.gef.commands.AddDataLinkToContentCommand;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.resource.WbiResourceBundle;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.util.logging.LogHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/** 
 * This tool creates a new connection
 */
public class DataConnectionCreationTool extends ConnectionCreationTool implements SelectionListener {

	/**
	 * Determines if the user has selected the target
	 */
	protected boolean targetSelected = false;

	/**
	 * Determines if fixed interface support is used
	 */
	protected boolean fixedInterface = true;

	static final String COPYRIGHT = "\u00A9 Copyright Acme Widgets 2003, 2010."; //$NON-NLS-1$

	/**
	 * Connector names shown on the popup menu, keyed by menu item label
	 */
	protected Map popupEntries;

	/**
	 * Reference to the EditPart for the source
	 */
	protected EditPart sourceEditPart;

	/**
	 * Reference to the EditPart for the source
	 */
	protected EditPart connectionSource;

	/** 
	 * @see ConnectionCreationTool#setCompleted(boolean)
	 */
	public void setCompleted (boolean success) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"setCompleted", //$NON-NLS-1$
					"asynchronous -->, " + success, //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		// eraseSourceFeedback only works through connectionSource, so it must point at the part
		// that showed feedback before the erase calls below.
		connectionSource = sourceEditPart; // done before updating the state
		setState(STATE_TERMINAL);
		eraseSourceFeedback();
		eraseTargetFeedback();

		// if process was succesful then do some cleanup
		if (success) {
			handleFinished();
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), 
					this, 
					"setCompleted", //$NON-NLS-1$
					"void", //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}
	}

	/**
	 * Continues the data link specification process. The user has select the source data interface
	 * @param connector The selected DataConnectorModel
	 */
	private void startFromConnector(ConnectorModel connector) {

		// finish the source specification
		AddDataLinkToContentCommand command = (AddDataLinkToContentCommand)getCurrentCommand();
		// connector is null when "New..." was chosen.
		command.setSourceConnector(connector);
		setStarted(command);

	}

	/**
	 * Checks if connector management for a node is automatic or not
	 * @param model
	 * @return boolean true if management is automatic
	 */
	public boolean isAutoManageConnectors (CommonNodeModel model) {
		// Only ConnectorModel nodes are treated as unmanaged. A null model is not an instance, so
		// it counts as managed.
		return (model instanceof ConnectorModel) == false;
	}

	/**
	 * Create a menu item for the menu being built
	 * @param menu
	 * @param menuItemLabel
	 * @return MenuItem
	 */
	private MenuItem createMenuItem (Menu menu, String menuItemLabel) {

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"createMenuItem", //$NON-NLS-1$
					"menu -->, " + menu  + "menuItemLabel -->, " + menuItemLabel, //$NON-NLS-1$ //$NON-NLS-2$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(menuItemLabel);
		item.addSelectionListener(this);
		return item;
	}

	/**
	 * Creates the menu entries for a list of possible data interfaces
	 * @param possibleConnectors
	 * @param isSource
	 */
	protected void promptForDataType (List possibleConnectors, boolean isSource) {

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"promptForDataType", //$NON-NLS-1$
					"possibleDataInterfaces -->, " + possibleConnectors + "isSource -->, " + isSource, //$NON-NLS-1$ //$NON-NLS-2$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		AddDataLinkToContentCommand command = (AddDataLinkToContentCommand)getCommand();

		// Get the menu to display the options on
		Menu menu = new Menu(command.getHost().getRoot().getViewer().getControl());
		EditPart target = getTargetEditPart();

		// widgetSelected reads this flag later to decide whether the first menu item means
		// "New...", so it must match the node the menu is built for.
		fixedInterface = !isAutoManageConnectors((CommonNodeModel) (target.getModel()));

		// For flex interface, add "New..." menu entry
		if( fixedInterface == false) {
			// This must stay the first item created, because widgetSelected identifies it by index
			// 0.
			createMenuItem(menu,WbiResourceBundle.instance().getString("MenuItem.new"));//$NON-NLS-1$
		}

		// The map is rebuilt for each prompt and maps every name to itself. Two connectors with
		// the same name share one entry, and widgetSelected picks the first connector with that
		// name.
		popupEntries = new HashMap();

		Iterator it = possibleConnectors.iterator();
		String name = ""; //$NON-NLS-1$
		ConnectorModel connector = null;
		// need to know which data interfaces are the ones on the popup

		while (it.hasNext()) {
			connector = (ConnectorModel)(it.next());
			name = connector.getName();
			createMenuItem(menu, name);
			popupEntries.put(name, name);
		}

		// The selection arrives later in widgetSelected, which finishes either the source step or
		// the whole link.
		menu.setVisible(true);

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), 
					this, 
					"promptForDataType", //$NON-NLS-1$
					"void", //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

	}

	/**
	 * Creates a DataConnectionCreationTool.
	 *
	 * @param factory the factory used to create the new connection
	 */
	public DataConnectionCreationTool (CreationFactory factory) { 
		super(factory) ;	
	}

	/**
	 * @see AbstractTool#eraseSourceFeedback()
	 */
	protected void eraseSourceFeedback () {
		// connectionSource is null before a source is chosen and after deactivate, and then no
		// feedback is erased.
		if (connectionSource != null) {
			connectionSource.eraseSourceFeedback(getSourceRequest());
		}
			
	}

	/** 
	 * Overrides the default behavior of ConnectionCreationTool.
	 *              The overridden portion starts a new create command, sets it as the command
	 *              to execute when the mouse is up.
	 * @see org.eclipse.gef.tools.AbstractTool#handleButtonDown(int)
	 */
	protected boolean handleButtonDown(int button) {
	
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"handleButtonDown", //$NON-NLS-1$
					"button -->, " + button, //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		boolean result = false;
		boolean isSource = true;
	
		if (button == 1 && (isInState(STATE_INITIAL)||isInState(STATE_CONNECTION_STARTED))){
	
			Command cmd = getCommand();
	
			if (cmd != null && cmd.canExecute()) {
				if (isInState(STATE_INITIAL)){ // the source has just been selected
					targetSelected = false;
					sourceEditPart = getTargetEditPart(); // this is where the target part is; sourcePart isn't set till later in base class
					// 0 = connectors managed automatically, 1 = flex interface, unmanaged
					int state = isAutoManageConnectors((CommonNodeModel)(sourceEditPart.getModel())) ? 0 : 1;
					AddDataLinkToContentCommand command = (AddDataLinkToContentCommand)cmd;
					List possibleConnectors = command.getSourceConnectors();
					// as for the target: a choice of connectors opens the menu, whose selection starts the connection
					if ((state == 0 && possibleConnectors.size() == 0) || (state != 0 && possibleConnectors.size() == 1))
						this.completeSelectSourceDataInterface();
					else
						promptForDataType(possibleConnectors, isSource);
				} else { 
					// just completed selection of target selection
					targetSelected = true;
					// Both executeCurrentCommand and widgetSelected work on the current command,
					// so it must be this one before either runs.
					setCurrentCommand(cmd); // need to update the current command with the one just set during the selection process
					// 0 = connectors managed automatically, 1 = flex interface, unmanaged
					int state = isAutoManageConnectors((CommonNodeModel)(getTargetEditPart().getModel())) ? 0 : 1;
					AddDataLinkToContentCommand command = (AddDataLinkToContentCommand)cmd;
					// A managed target with no connectors, or an unmanaged target with exactly
					// one, completes at once. Any other count, such as a managed target with two
					// connectors or an unmanaged one with none, opens the menu instead.
					List possibleConnectors = command.getTargetConnectors();
					// determine if there's a selection to be made
					if ( (state == 0 && possibleConnectors.size() == 0) || // managed, no connectors to choose from
			   	 		 (state != 0 && possibleConnectors.size() == 1) ) {  // unmanaged, there's only one choice
						// no need to pop up the menu; just execute the command and exit that state

						AddDataLinkToContentCommand createCmd = (AddDataLinkToContentCommand)cmd;
						// The base link has to be completed before the command executes, in the
						// same order as widgetSelected uses.
						createCmd.completeBaseLinkCommand();
						executeCurrentCommand();

						setCompleted(true);
					} else {
						isSource = false;
						// targetSelected stays true, so a choice from this menu completes the link
						// instead of starting one.
						promptForDataType(((AddDataLinkToContentCommand)cmd).getTargetConnectors(), isSource);
					}
				}

				// When true, the base handler is skipped. This happens only for button 1 with an
				// executable command in the initial or started state.
				result = true;
			} 
		}
	
		if (!result){
			result = super.handleButtonDown(button); // should be last in sequence
		}
	
		return result;
	}

	/** 
	 * @see org.eclipse.gef.tools.AbstractTool#deactivate()
	 */
	public void deactivate () {
		super.deactivate();
		// Clearing it makes the feedback methods do nothing after deactivation.
		connectionSource = null; // shouldn't be accessed after this
	}

	/**
	 * Sets the created command.
	 * @param createCommand the create command
	 */
	public void setStarted (AddDataLinkToContentCommand createCommand) {

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"setStarted", //$NON-NLS-1$
					"createCommand -->, " + createCommand, //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		// showSourceFeedback and eraseSourceFeedback act only through connectionSource.
		connectionSource = sourceEditPart;
		((CreateDataConnectionRequest)getSourceRequest()).setStartCommand(createCommand);
		((CreateDataConnectionRequest)getTargetRequest()).setSourceEditPart(sourceEditPart);
		// After this state change, the next button-down takes the target branch of
		// handleButtonDown.
		setState(STATE_CONNECTION_STARTED);
		setCurrentCommand(createCommand);

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), 
					this, 
					"setStarted", //$NON-NLS-1$
					"void", //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}
	}

	/**
	 * @see org.eclipse.gef.tools.AbstractTool#createTargetRequest()
	 */
	protected Request createTargetRequest() {
		// setStarted casts both requests to CreateDataConnectionRequest, so this type must stay.
		CreateRequest req = new CreateDataConnectionRequest();
		req.setFactory(getFactory());
		return req;
	}

	/**
	 * Respond to user's select DataInterface
	 */
	protected void completeSelectSourceDataInterface () {		
		setStarted((AddDataLinkToContentCommand)getCurrentCommand());
	}

	/**
	 * @see org.eclipse.gef.tools.AbstractTool#handleMove()
	 */
	protected boolean handleMove() {

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"handleMove", //$NON-NLS-1$
					"no entry info", //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		if (isInState(STATE_INITIAL | STATE_ACCESSIBLE_DRAG_IN_PROGRESS | STATE_CONNECTION_STARTED)) {
			// update target request and target under the mouse
			updateTargetRequest();
			updateTargetUnderMouse();
			// show feedback
			showSourceFeedback();
			showTargetFeedback();
			// The command is refreshed on every move, so a button-down uses the part now under the
			// mouse.
			setCurrentCommand(getCommand());
		}

		return true;
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected (SelectionEvent event) {
	
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), 
					this, 
					"widgetSelected", //$NON-NLS-1$
					"event -->, " + event, //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		MenuItem item = (MenuItem) event.widget;
		Menu parent = item.getParent();
		String key = null;
		
		// Item 0 is the "New..." entry only when the interface is not fixed, because
		// promptForDataType adds it before any connector names. Choosing it leaves key null, no
		// connector name equals null, and a null connector is passed on.
		if ( fixedInterface == true || parent.getItem(0) != item) {
			key = (String) (popupEntries.get(item.getText()));
		} // else if flex interface and New..., then leave key as null 

		AddDataLinkToContentCommand command = (AddDataLinkToContentCommand)getCurrentCommand();

		// targetSelected is set in handleButtonDown, so it tells whether this menu was opened for
		// the source or for the target.
		List connectors = targetSelected ? command.getTargetConnectors() : command.getSourceConnectors();
		ConnectorModel connector = null;

		// find the matching connector in the list to use
		Iterator iter = connectors.iterator();
		// The search stops at the first name match.
		while ( iter.hasNext() && connector == null) {
			ConnectorModel tryConnector = (ConnectorModel)iter.next();
			if ( tryConnector.getName().equals(key)) {
				connector = tryConnector;
			}
		}

		if ( targetSelected) {
			command.setTargetConnector(connector); // set the  connector
			command.completeBaseLinkCommand();  // complete the required connections
			executeCurrentCommand(); // execute the command
			setCompleted(true);
		} else {
			startFromConnector(connector);
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), 
					this, 
					"widgetSelected", //$NON-NLS-1$
					"void", //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}
		
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */	
	public void widgetDefaultSelected (SelectionEvent event) {} //ignored; only here to comply with interface

	/** 
	 * @see ConnectionCreationTool#showSourceFeedback()
	 */
	protected void showSourceFeedback() {
		// connectionSource is null before a source is chosen and after deactivate, and then no
		// feedback is shown.
		if (connectionSource != null) {
			connectionSource.showSourceFeedback(getSourceRequest());
		}
	}

}

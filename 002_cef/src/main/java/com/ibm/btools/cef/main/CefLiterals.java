package com.ibm.btools.cef.main;

import org.eclipse.draw2d.geometry.Point;

/**
 * This is an interfaces finalizes the literals for CEF framework.
 */
public interface CefLiterals {

	/**
	 * Every field of this interface is implicitly public, static and final. Constants written
	 * without those modifiers are still public constants shared by all implementers.
	 */
	static final String COPYRIGHT = "\u00a9 Copyright Example Company 2003, 2010."; //$NON-NLS-1$

	/**
	 * default layout request type
	 */
	static final String LAYOUT_DEFAULT = "LAYOUT.DEFAULT"; //$NON-NLS-1$
 
	/**
	 * suffix for expanded views
	 */
	static final String LAYOUT_EXPANDED_SUFFIX = ".EXPANDED"; //$NON-NLS-1$

	/**
	 * suffix for edit layout mode
	 */
	static final String LAYOUT_EDIT_SUFFIX = ".EDIT"; //$NON-NLS-1$

	/**
	 * Like the other suffixes, this begins with the dot, so appending it to a layout type needs no
	 * separator. LAYOUT_DEFAULT + LAYOUT_BPMN_SUFFIX gives "LAYOUT.DEFAULT.BPMN".
	 */
	static final String LAYOUT_BPMN_SUFFIX = ".BPMN"; //$NON-NLS-1$

	/**
	 * request type for editing content
	 */
	static final String REQUEST_EDIT_CONTENT = "EDIT.CONTENT"; //$NON-NLS-1$

	/**
	 * Action ids and tooltip constants come in pairs. The tooltip constant uses the same dotted
	 * form, with TOOLTIPTEXT in place of ID.
	 */
	static final String ACTION_ID_EDIT_CONTENT = "ACTION.ID.EDIT.CONTENT"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_EDIT_CONTENT = "ACTION.TOOLTIPTEXT.EDIT.CONTENT"; //$NON-NLS-1$

	static final String ACTION_ID_ADD_LABEL = "ACTION.ID.ADD.LABEL"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_ADD_LABEL = "ACTION.TOOLTIPTEXT.ADD.LABEL"; //$NON-NLS-1$

	static final String ACTION_ID_LAYOUT = "ACTION.ID.LAYOUT"; //$NON-NLS-1$

	/**
	 * Unlike the other tooltip constants in this block, this is the displayed text itself, not a
	 * dotted key.
	 */
	static final String ACTION_TOOLTIPTEXT_LAYOUT = "Layout (default)"; //$NON-NLS-1$

	/**
	 * This is the bare request type. The LAYOUT_* constants above start with "LAYOUT.", so they
	 * never equal it, but a startsWith("LAYOUT") test matches both.
	 */
	static final String REQUEST_LAYOUT = "LAYOUT"; //$NON-NLS-1$

	static final String REQUEST_ROOT_CONTENT = "ROOT.CONTENT"; //$NON-NLS-1$

	static final String ACTION_ID_ROOT_CONTENT = "ACTION.ID.ROOT.CONTENT"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_ROOT_CONTENT = "ACTION.TOOLTIPTEXT.ROOT.CONTENT"; //$NON-NLS-1$

	/**
	 * The path is relative. CommonPlugin.getImage resolves such a path against the plugin bundle
	 * root, giving <bundle root>/icons/minus.gif.
	 */
	static final String ACTION_IMAGE_ROOT_CONTENT = "icons/minus.gif"; //$NON-NLS-1$

	static final String REQUEST_PARENT_CONTENT = "PARENT.CONTENT"; //$NON-NLS-1$

	static final String ACTION_ID_PARENT_CONTENT = "ACTION.ID.PARENT.CONTENT"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_PARENT_CONTENT = "ACTION.TOOLTIPTEXT.PARENT.CONTENT"; //$NON-NLS-1$

	/**
	 * This names the same file as ACTION_IMAGE_ROOT_CONTENT, so both actions show one icon. The
	 * two constants are separate, and changing one leaves the other as it is.
	 */
	static final String ACTION_IMAGE_PARENT_CONTENT = "icons/minus.gif"; //$NON-NLS-1$

	static final String ACTION_ID_NAVIGATE_BACKWARD = "ACTION.ID.NAVIGATE.BACKWARD"; //$NON-NLS-1$

	static final String ACTION_ID_NAVIGATE_FORWARD = "ACTION.ID.NAVIGATE.FORWARD"; //$NON-NLS-1$

	/**
	 * Group ids use dotted mixed case, unlike the upper-case action ids, so a group id never
	 * equals an action id.
	 */
	static final String ACTION_GROUP_ID = "Action.Group.Id"; //$NON-NLS-1$

	static final String ACTION_GROUP_USER = "Action.Group.User"; //$NON-NLS-1$

	static final String ACTION_GROUP_CONVERT = "Action.Group.Convert"; //$NON-NLS-1$

	static final String ACTION_GROUP_DIAGRAM = "Action.Group.Diagram"; //$NON-NLS-1$

	static final String ACTION_GROUP_SHOW = "Action.Group.Show"; //$NON-NLS-1$

	static final String ACTION_GROUP_SHOW_TREE = "Action.Group.Show.Tree"; //$NON-NLS-1$

	static final String ACTION_GROUP_SWITCH = "Action.Group.Switch"; //$NON-NLS-1$

	static final String ACTION_GROUP_PRINT = "Action.Group.Print"; //$NON-NLS-1$

	// node types
	static final String CONNECTOR = "Connector"; //$NON-NLS-1$

	/**
	 * Node type names are plain words rather than dotted ids.
	 */
	static final String LABEL = "Label"; //$NON-NLS-1$

	/**
	 * openAttributeView menu item
	 */
	static final String ACTION_ID_OPEN_ATTRIBUTE_VIEW = "ACTION.ID.OPEN.ATTRIBUTE.VIEW"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_OPEN_ATTRIBUTE_VIEW = "ACTION.TOOLTIPTEXT.OPEN.ATTRIBUTE.VIEW"; //$NON-NLS-1$

	/**
	 * This is display text rather than a dotted id, and it contains a space.
	 */
	static final String ATTRIBUTE_VIEW = "Attribute View"; //$NON-NLS-1$

	/**
	 * Request types from here on are phrases with spaces, unlike the dotted REQUEST_* types above.
	 * Equality checks must use the exact phrase.
	 */
	static final String REQ_CHANGE_CONTENT = "Change content"; //$NON-NLS-1$

	/**
	 * id for editing content in place
	 */
	static final String ACTION_ID_EDIT_CONTENT_IN_PLACE = "ACTION.ID.EDIT.CONTENT.IN.PLACE"; //$NON-NLS-1$

	static final String REQ_CREATE_LABEL = "create label request"; //$NON-NLS-1$

	/**
	 * constants for the show/hide children action and request
	 */
	static final String ACTION_ID_SHOW_CHILDREN = "ACTION.ID.SHOW.CHILDREN"; //$NON-NLS-1$

	static final String ACTION_ID_HIDE_CHILDREN = "ACTION.ID.HIDE.CHILDREN"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_SHOW_CHILDREN = "ACTION.TOOLTIPTEXT.SHOW.CHILDREN"; //$NON-NLS-1$

	static final String ACTION_TOOLTIPTEXT_HIDE_CHILDREN = "ACTION.TOOLTIPTEXT.HIDE.CHILDREN"; //$NON-NLS-1$

	/**
	 * The leading space is part of the value, so a trimmed copy of the text will not equal it.
	 * This one request type serves both the show and the hide children actions.
	 */
	static final String REQ_SHOW_HIDE_CHILDREN = " Cef show hide children request"; //$NON-NLS-1$

	/**
	 * Expand and collapse in place also have recursive variants, whose ids add ".ALL".
	 */
	static final String ACTION_ID_EXPAND_IN_PLACE = "ACTION.ID.EXPAND.IN.PLACE"; //$NON-NLS-1$

	static final String ACTION_ID_COLLAPSE_IN_PLACE = "ACTION.ID.COLLAPSE.IN.PLACE"; //$NON-NLS-1$

	/**
	 * id for the orthogonal flow layout with orientation from top to bottom
	 */
	static final String ACTION_ID_ORTHOGONAL_FLOW_LAYOUT_TOP_BOTTOM = "ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.TOP.BOTTOM"; //$NON-NLS-1$

	/**
	 * id for the orthogonal flow layout with orientation from left to right
	 */
	static final String ACTION_ID_ORTHOGONAL_FLOW_LAYOUT_LEFT_RIGHT = "ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.LEFT.RIGHT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal compact layout
	 */
	static final String ACTION_ID_ORTHOGONAL_COMPACT = "ACTION.ID.ORTHOGONAL.COMPACT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal page break layout
	 */
	static final String ACTION_ID_ORTHOGONAL_PAGEBREAK = "ACTION.ID.ORTHOGONAL.PAGEBREAK"; //$NON-NLS-1$

	/**
	 * id for the orthogonal WRAP layout
	 */
	static final String ACTION_ID_ORTHOGONAL_WRAP = "ACTION.ID.ORTHOGONAL.WRAP"; //$NON-NLS-1$

	/**
	 * id for the orthogonal flow layout with orientation from right to left
	 */
	static final String ACTION_ID_ORTHOGONAL_FLOW_LAYOUT_RIGHT_LEFT = "ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.RIGHT.LEFT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal flow layout with orientation from bottom to top
	 */
	static final String ACTION_ID_ORTHOGONAL_FLOW_LAYOUT_BOTTOM_TOP = "ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.BOTTOM.TOP"; //$NON-NLS-1$

	/**
	 * id for the polyline flow layout with orientation from top to bottom
	 */
	static final String ACTION_ID_POLYLINE_FLOW_LAYOUT_TOP_BOTTOM = "ACTION.ID.POLYLINE.FLOW.LAYOUT.TOP.BOTTOM"; //$NON-NLS-1$

	/**
	 * id for the polyline flow layout with orientation from left to right
	 */
	static final String ACTION_ID_POLYLINE_FLOW_LAYOUT_LEFT_RIGHT = "ACTION.ID.POLYLINE.FLOW.LAYOUT.LEFT.RIGHT"; //$NON-NLS-1$

	/**
	 * id for the polyline flow layout with orientation from right to left
	 */
	static final String ACTION_ID_POLYLINE_FLOW_LAYOUT_RIGHT_LEFT = "ACTION.ID.POLYLINE.FLOW.LAYOUT.RIGHT.LEFT"; //$NON-NLS-1$

	/**
	 * id for the polyline flow layout with orientation from bottom to top
	 */
	static final String ACTION_ID_POLYLINE_FLOW_LAYOUT_BOTTOM_TOP = "ACTION.ID.POLYLINE.FLOW.LAYOUT.BOTTOM.TOP"; //$NON-NLS-1$

	/**
	 * id for the orthogonal hierarchy layout with orientation from top to bottom
	 */
	static final String ACTION_ID_ORTHOGONAL_HIERARCHY_LAYOUT_TOP_BOTTOM = "ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.TOP.BOTTOM"; //$NON-NLS-1$

	/**
	 * id for the orthogonal hierarchy layout with orientation from left to right
	 */
	static final String ACTION_ID_ORTHOGONAL_HIERARCHY_LAYOUT_LEFT_RIGHT = "ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.LEFT.RIGHT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal hierarchy layout with orientation from right to left
	 */
	static final String ACTION_ID_ORTHOGONAL_HIERARCHY_LAYOUT_RIGHT_LEFT = "ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.RIGHT.LEFT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal hierarchy layout with orientation from bottom to top
	 */
	static final String ACTION_ID_ORTHOGONAL_HIERARCHY_LAYOUT_BOTTOM_TOP = "ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.BOTTOM.TOP"; //$NON-NLS-1$

	/**
	 * id for the polyline hierarchy layout with orientation from top to bottom
	 */
	static final String ACTION_ID_POLYLINE_HIERARCHY_LAYOUT_TOP_BOTTOM = "ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.TOP.BOTTOM"; //$NON-NLS-1$

	/**
	 * id for the polyline hierarchy layout with orientation from left to right
	 */
	static final String ACTION_ID_POLYLINE_HIERARCHY_LAYOUT_LEFT_RIGHT = "ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.LEFT.RIGHT"; //$NON-NLS-1$

	/**
	 * id for the polyline hierarchy layout with orientation from right to left
	 */
	static final String ACTION_ID_POLYLINE_HIERARCHY_LAYOUT_RIGHT_LEFT = "ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.RIGHT.LEFT"; //$NON-NLS-1$

	/**
	 * id for the polyline hierarchy layout with orientation from bottom to top
	 */
	static final String ACTION_ID_POLYLINE_HIERARCHY_LAYOUT_BOTTOM_TOP = "ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.BOTTOM.TOP"; //$NON-NLS-1$

	/**
	 * id for the polyline networ layout
	 */
	static final String ACTION_ID_POLYLINE_NETWORK_LAYOUT = "ACTION.ID.POLYLINE.NETWORK.LAYOUT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal network layout
	 */
	static final String ACTION_ID_ORTHOGONAL_NETWORK_LAYOUT = "ACTION.ID.ORTHOGONAL.NETWORK.LAYOUT"; //$NON-NLS-1$

	/**
	 * id for the swimlane layout
	 */
	static final String ACTION_ID_SWIMLANE_LAYOUT = "ACTION.ID.SWIMLANE.LAYOUT"; //$NON-NLS-1$

	/**
	 * id for the orthogonal routing
	 */
	static final String ACTION_ID_ORTHOGONAL_ROUTING = "ACTION.ID.ORTHOGONAL.ROUTING"; //$NON-NLS-1$

	/**
	 * id for the incremental layout
	 */
	static final String ACTION_ID_INCREMENTAL_LAYOUT = "ACTION_ID_INCREMENTAL_LAYOUT"; //$NON-NLS-1$

	/**
	 * id for splitting connections that cross a page break
	 */
	static final String ACTION_ID_SPLIT_CONN_CROSS_PAGE_BREAK = "ACTION_ID_SPLIT_CONN_CROSS_PAGE_BREAK"; //$NON-NLS-1$

	/**
	 * id for the void layout
	 */
	static final String ACTION_ID_VOID_LAYOUT = "ACTION.ID.VOID.LAYOUT"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal flow layout with orientation from top to bottom
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_FLOW_LAYOUT_TOP_BOTTOM = "Orthogonal flow layout with orientation from top to bottom"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal flow layout with orientation from left to right
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_FLOW_LAYOUT_LEFT_RIGHT = "Orthogonal flow layout with orientation from left to right"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal compact layout
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_COMPACT = "Orthogonal compact layout"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal page break layout
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_PAGEBREAK = "Orthogonal page break layout"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal flow layout with orientation from right to left
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_FLOW_LAYOUT_RIGHT_LEFT = "Orthogonal flow layout with orientation from right to left"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal flow layout with orientation from bottom to top
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_FLOW_LAYOUT_BOTTOM_TOP = "Orthogonal flow layout with orientation from bottom to top"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline flow layout with orientation from top to bottom
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_FLOW_LAYOUT_TOP_BOTTOM = "Polyline flow layout with orientation from top to bottom"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline flow layout with orientation from left to right
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_FLOW_LAYOUT_LEFT_RIGHT = "Polyline flow layout with orientation from left to right"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline flow layout with orientation from right to left
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_FLOW_LAYOUT_RIGHT_LEFT = "Polyline flow layout with orientation from right to left"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline flow layout with orientation from bottom to top
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_FLOW_LAYOUT_BOTTOM_TOP = "Polyline flow layout with orientation from bottom to top"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal hierarchy layout with orientation from top to bottom
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_HIERARCHY_LAYOUT_TOP_BOTTOM = "Orthogonal hierarchy layout with orientation from top to bottom"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal hierarchy layout with orientation from left to right
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_HIERARCHY_LAYOUT_LEFT_RIGHT = "Orthogonal hierarchy layout with orientation from left to right"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal hierarchy layout with orientation from right to left
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_HIERARCHY_LAYOUT_RIGHT_LEFT = "Orthogonal hierarchy layout with orientation from right to left"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal hierarchy layout with orientation from bottom to top
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_HIERARCHY_LAYOUT_BOTTOM_TOP = "Orthogonal hierarchy layout with orientation from bottom to top"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline hierarchy layout with orientation from top to bottom
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_HIERARCHY_LAYOUT_TOP_BOTTOM = "Polyline hierarchy layout with orientation from top to bottom"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline hierarchy layout with orientation from left to right
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_HIERARCHY_LAYOUT_LEFT_RIGHT = "Polyline hierarchy layout with orientation from left to right"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline hierarchy layout with orientation from right to left
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_HIERARCHY_LAYOUT_RIGHT_LEFT = "Polyline hierarchy layout with orientation from right to left"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline hierarchy layout with orientation from bottom to top
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_HIERARCHY_LAYOUT_BOTTOM_TOP = "Polyline hierarchy layout with orientation from bottom to top"; //$NON-NLS-1$

	/**
	 * tool tip text for the polyline network layout
	 */
	static final String ACTION_TOOLTIPTEXT_POLYLINE_NETWORK_LAYOUT = "Polyline network layout"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal network layout
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_NETWORK_LAYOUT = "Orthogonal network layout"; //$NON-NLS-1$

	/**
	 * tool tip text for the orthogonal routing
	 */
	static final String ACTION_TOOLTIPTEXT_ORTHOGONAL_ROUTING = "Othogonal Routing"; //$NON-NLS-1$

	/**
	 * id for collapse in place recursively
	 */
	static final String ACTION_ID_COLLAPSE_IN_PLACE_ALL = "ACTION.ID.COLLAPSE.IN.PLACE.ALL"; //$NON-NLS-1$

	/**
	 * id for expand in place recursively
	 */
	static final String ACTION_ID_EXPAND_IN_PLACE_ALL = "ACTION.ID.EXPAND.IN.PLACE.ALL"; //$NON-NLS-1$

	/**
	 * The fit and zoom ids follow the dotted ACTION.ID form, but no tooltip constants are defined
	 * for them here.
	 */
	static final String ACTION_ID_FIT_TO_ALL = "ACTION.ID.FIT.TO.ALL"; //$NON-NLS-1$

	static final String ACTION_ID_FIT_TO_HEIGHT = "ACTION.ID.FIT.TO.HEIGHT"; //$NON-NLS-1$

	static final String ACTION_ID_FIT_TO_WIDTH = "ACTION.ID.FIT.TO.WIDTH"; //$NON-NLS-1$

	static final String ACTION_ID_ZOOM_CENTER = "ACTION.ID.ZOOM.CENTER"; //$NON-NLS-1$

	/**
	 * annotation dimensions
	 */
	final static int ANNOTATION_WIDTH_IN_CHARS = 30;

	/**
	 * Together with ANNOTATION_WIDTH_IN_CHARS, this gives an annotation of 30 characters by 4
	 * lines, room for 120 characters.
	 */
	final static int ANNOTAIION_HEIGHT_IN_LINES = 4;

	/**
	 * minimum y offset for the bounds of an expanded node
	 */
	final static int EXPANDED_NODE_MINIMUM_Y_OFFSET = 60;

	/**
	 * Like several keys below, the value repeats the constant name.
	 */
	final static String PROPERTY_KEY_DISPLAY_NAME = "PROPERTY_KEY_DISPLAY_NAME"; //$NON-NLS-1$

	/**
	 * The string is the key itself. Changing its spelling changes the key, whatever the constant
	 * is named.
	 */
	final static String USER_BENPOINTS = "USER_BENPOINTS"; //$NON-NLS-1$

	/**
	 * This is the same character that separates the parts of the dotted ids above, as in
	 * "LAYOUT.DEFAULT".
	 */
	final static char DELIMITER = '.';

	/**
	 * Task kind names are lower case with underscores, as in HUMANTASK and BUSINESSRULETASK.
	 */
	final static String TASK = "task"; //$NON-NLS-1$

	/**
	 * File extensions are stored without the dot. Add DELIMITER to build a file name: "diagram" +
	 * DELIMITER + JPG gives "diagram.jpg".
	 */
	final static String JPG = "jpg"; //$NON-NLS-1$

	final static String SVG = "svg"; //$NON-NLS-1$

	final static String PDF = "pdf"; //$NON-NLS-1$

	final static String HUMANTASK = "human_task"; //$NON-NLS-1$

	/**
	 * The value ends in "S" while the constant name does not. The value, not the name, is what an
	 * equals check sees.
	 */
	final static String DISABLE_SUBVIEW = "DISABLE_SUBVIEWS"; //$NON-NLS-1$

	/**
	 * This is typed Object and set by a method call, so it is not a compile-time constant. It is
	 * not inlined into other classes and cannot serve as a switch case label. Compare it with
	 * equals.
	 */
	final static Object BUSINESSRULETASK = initBusinessRuleTask();

	/**
	 * Point has public x and y fields, so this one shared instance must never be modified, or
	 * every user of the marker sees the change. Test for it with equals, which compares the
	 * coordinates.
	 */
	public static final Point BREAK_MARKER = new Point(-1, -1);

	public static final String PROCESS_DESCRIPTOR_ID_ENDING = "process"; //$NON-NLS-1$

	public static final String LOOP_DESCRIPTOR_ID_ENDING = "loop"; //$NON-NLS-1$

	public static final String ColorCriteria = "ColorCriteria"; //$NON-NLS-1$

	/**
	 * Unlike ColorCriteria just above, the value is not the constant name.
	 */
	public static final String CategoryColorCriteria = "responsibleOrganization_category"; //$NON-NLS-1$

	public static final String Default_Setting_Color_Criteria = "defaultSetting"; //default color criteria value in style sheet	 	 //$NON-NLS-1$

	public static final String COLORLEGEND_IS_VISIBLE = "COLORLEGEND_IS_VISIBLE"; //$NON-NLS-1$

	public static final String user_Color = "user_Color"; //$NON-NLS-1$

	static public final char RGB_NAME_DELIMITER = '@';

	static public final char RGB_DELIMITER = ',';

	/**
	 * The poster and report formats share this prefix, so a startsWith test on DIAGRAM_PAGEFORMAT
	 * matches all three.
	 */
	public static final String DIAGRAM_PAGEFORMAT = "DIAGRAM_PAGEFORMAT"; //$NON-NLS-1$

	public static final String DIAGRAM_PAGEFORMAT_POSTER = "DIAGRAM_PAGEFORMAT_POSTER"; //$NON-NLS-1$

	public static final String DIAGRAM_PAGEFORMAT_REPORT = "DIAGRAM_PAGEFORMAT_REPORT"; //$NON-NLS-1$

	/**
	 * Unlike LAYOUT_BPMN_SUFFIX, this has no leading dot.
	 */
	public static final String BPMN = "BPMN"; //$NON-NLS-1$

	/**
	 * This key is lower camel case, unlike the upper-case keys around it. The exact spelling
	 * "doLayout" is what counts.
	 */
	public static final String DOLAYOUT_KEY = "doLayout"; //$NON-NLS-1$

	public static final String TEXT = "text"; //$NON-NLS-1$
	
	/**
	 * Returns the initial value of BUSINESSRULETASK.
	 */
	static Object initBusinessRuleTask() {
		Object value = null;

		// String literals are interned, so the returned object is the same instance as any other
		// "business_rule_task" literal.
		value = "business_rule_task"; //$NON-NLS-1$

		return value;
	}
	
	
}

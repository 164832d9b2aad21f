/*
 * Exposes an EMF model object to the Eclipse property sheet, driven by a map of rule keys that
 * name a feature of the target itself, of an entry in one of its list features (list[x].attr), of
 * its container (parent.attr) or of one of a CommonModel's domainContent objects
 * (domainContent[x].attr). getPropertyDescriptors resolves each key to a structural feature,
 * appending it to features while the object that owns it goes to targets at the same index.
 * getPropertyValue, setPropertyValue and resetPropertyValue then find a property's owner through
 * that pairing or by re-parsing the matching rule. Changes are built as apply and cancel attribute
 * commands in a CompoundCommand, optionally reshaped by a registered property update extender, and
 * run either on the active editor's command stack or directly when a source part plugin id is set.
 * EObject values are returned wrapped in a fresh adapter that shares the same rules.
 */
package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import com.ibm.btools.cef.command.AbstractAttributeCommand;
import com.ibm.btools.cef.command.ApplyAttributeSettingCommand;
import com.ibm.btools.cef.command.CancelAttributeSettingCommand;
import com.ibm.btools.cef.gef.workbench.GefappPlugin;
import com.ibm.btools.cef.gef.workbench.WbiPlugin;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.resource.CefResourceBundleSingleton;
import com.ibm.btools.util.exception.BTRuntimeException;
import com.ibm.btools.util.logging.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.osgi.framework.Bundle;

/**
 * Serves one target EObject; features and targets are filled by getPropertyDescriptors and read by
 * the value, set and reset methods, so a property without a domainContent or parent rule can only
 * be set or reset after descriptors were requested.
 */
public class PropertySourceAdapter extends com.ibm.btools.cef.propertysource.PropertySourceAdapter implements IPropertySource {

	/**
	 * getPropertyDescriptors resolves rule keys into features only while this flag is false.
	 */
	private boolean descriptorsLoaded;

	static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Prefix of rule keys that address a feature of one CommonModel domainContent entry, written
	 * domainContent[x].feature, where x is read as the single character after the bracket.
	 */
	public static final String DOMAINCONTENT = "domainContent";

	public static final Object IPROPERTYSOURCE_TYPE = IPropertySource.class;

	/**
	 * Owner object of each entry in features, kept at the same index, so features.get(i) is read
	 * or written on targets.get(i).
	 */
	private List targets;

	private static final String PATH_SEPARATOR = "."; //$NON-NLS-1$

	private static final int NO_INDEX = -1;

	/**
	 * Empty means commands run on the active editor's command stack; otherwise it names the bundle
	 * whose plugin supplies the property sheet, and commands are executed directly.
	 */
	private String sourcePartPluginId;

	/**
	 * Prefix of rule keys of the form parent.feature, which address a feature of the target's
	 * eContainer.
	 */
	private static final String PARENT = "parent"; //$NON-NLS-1$

	/**
	 * Features behind the descriptors, in descriptor order; lookups by name take the first entry
	 * whose name matches.
	 */
	private List features;

	/**
	 * Rule keys drive every lookup, and their values are read as PropertyDescriptorDecorator
	 * objects; wrapped child adapters share this same map.
	 */
	private Map rules;

	/**
	 * The array built by the latest getPropertyDescriptors call.
	 */
	private IPropertyDescriptor[] descriptors = null;


	/**
	 * converts the id to an ArrayList using the PATH_SEPARATOR as the delimiter.
	 */
	private ArrayList convertToList(String inId) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "convertToList", "id -->, " + inId, "com.ibm.btools.cef");

		// StringTokenizer drops empty tokens, so "a.b.c" gives [a, b, c] and "a..b" gives [a, b].
		StringTokenizer tokenizer = new StringTokenizer(inId, PATH_SEPARATOR);

		ArrayList cmlElementList = new ArrayList();
		while (tokenizer.hasMoreTokens()) {
			cmlElementList.add(tokenizer.nextToken());
		}
		return cmlElementList;
	}

	/**
	 * Creates the descriptor through createPropertyDescriptorAdapter instead of the superclass.
	 */
	protected IPropertyDescriptor getPropertyDescriptor(EStructuralFeature feature) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getPropertyDescriptor", "feature -->, " + feature, "com.ibm.btools.cef");

		IPropertyDescriptor descriptor = null;
		if (descriptor == null) {
			descriptor = createPropertyDescriptorAdapter(feature);
		}
		
		return descriptor;
	}

	public Object getPropertyValue(Object propertyId) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getPropertyValue", "propertyId -->, " + propertyId, "com.ibm.btools.cef");

		Object returnValue = null;
		Object value = null;
		Object enuValueVector = null;

		// The target must be an EObject, and a CommonModel whenever a domainContent rule matches.
		EObject target = (EObject) this.target;
		// The icon property always reads as null.
		if (propertyId.equals("icon")) { //$NON-NLS-1$

			value = null;

		} else {
			EStructuralFeature strucFeat = null;
			EReference strucFeatRef = null;
			Object objFromParent = null;
			// Rules are tried in the map's iteration order until one yields a non-null value; a
			// matching rule whose feature is currently null lets the search go on to later rules.
			Iterator iter = getRules().keySet().iterator();
			while (value == null && iter.hasNext()) {
				try {
					String rule = (String) iter.next();
					// endsWith is only a first filter: "name" also passes for
					// "domainContent[0].name" and "parent.name", and the domainContent and root
					// branches then compare the name exactly.
					if (rule.endsWith(propertyId.toString())) {
						if (rule.startsWith(DOMAINCONTENT)) {
							// For "domainContent[3].label" the text between the prefix and the
							// first dot is "[3]", and the character after the bracket gives index
							// 3.
							String domainIndexStr = rule.substring(DOMAINCONTENT.length(), rule.indexOf(".")); //pick off "[x]"
							int domainIndex = Integer.valueOf(domainIndexStr.substring(1, 2)).intValue(); //pick off the x and make into an int
							String inRule = rule.substring(rule.indexOf(".") + 1);
							// Only a single feature name after the index is accepted; a deeper
							// path such as domainContent[0].a.b yields nothing here.
							if (inRule.equals(propertyId) && inRule.indexOf(".") == -1) {							
								EObject dcValueTarget = (EObject) ((CommonModel) target).getDomainContent().get(domainIndex);
								value = (Object) dcValueTarget.eGet((EStructuralFeature)dcValueTarget.eClass().getEStructuralFeature((String) propertyId));
							}
							// continue skips the enum-name and nested-rule handling below, so a
							// domainContent value reaches the EObject wrapping step unchanged.
							continue;
						} else if (rule.indexOf(".") == -1) {// root, no path just get value //$NON-NLS-1$
	
							// A key without a dot names a feature directly; the owner is the
							// targets entry paired with the first features entry of that name,
							// which may be the target, a list element or the container.
							int i = 0; 
							Iterator iter2 = features.iterator();
							while (value == null && iter2.hasNext()) {
								strucFeat = (EStructuralFeature) iter2.next();
								if(strucFeat.getName().equals(propertyId)){
									value = (Object) ((EObject)targets.get(i)).eGet(strucFeat);
								}
								i++;
							}
						} else if (rule.indexOf(PARENT) == -1) {
							// indexed path of the form list[x].attribute
							String objPath = rule.substring(0, rule.indexOf(".") - 3);
							// For "children[2].name" the dot is at 11, so the list feature is
							// "children" (characters 0 to 7), the index is the single character
							// "2", and the attribute is "name"; the list index must be one digit.
							int objIndex = Integer.parseInt(rule.substring(rule.indexOf(".") - 2, rule.indexOf(".") - 1));
							String attrName = rule.substring(rule.indexOf(".") + 1);
							EStructuralFeature strucFeatRef1 = getAttributeFromClass(target, objPath);
							EObject strucFeat2 = getAttributeFromClass((EObject)((EList) target.eGet(strucFeatRef1)).get(objIndex), attrName);
							// The list element only serves to locate the feature; the value itself
							// comes from the same features and targets pairing as the root case.
							int i = 0; 
							Iterator iter2 = features.iterator();
							while (value == null && iter2.hasNext()) {
								strucFeat = (EStructuralFeature) iter2.next();
								if(strucFeat.getName().equals(propertyId)){
								value = (Object) ((EObject)targets.get(i)).eGet(strucFeat);
								}
								i++;
							}
						} else {
							//added for parent
							String parentPath = rule.substring((PARENT.length())+1);
							// For "parent.name" the text after "parent." is used as the feature
							// name, and the value is read from the target's container.
							value = ((EObject)this.target).eContainer().eGet((EStructuralFeature)getAttribute(parentPath));
						}
	
						// enumeration literals are returned by name
						if (value instanceof EEnumLiteral) {
							// An enumeration value is shown by its literal name, which
							// convertToObject turns back into the literal's instance when the
							// property is set.
							EEnumLiteral enuEnuLit = (EEnumLiteral) value;
							value = enuEnuLit.getName();
						}
						// A nested adapter receives this adapter's rules so its own lookups use
						// the same keys.
						if (value instanceof PropertySourceAdapter)
							((PropertySourceAdapter) value).setRules(getRules());
	
					}
				} catch (Exception E) {
					// Any failure while parsing a rule or reading a value, such as a bad index, a
					// missing feature or a failed cast, surfaces as a BTRuntimeException with
					// message GEF0001E.
					throw new BTRuntimeException(E, CefResourceBundleSingleton.INSTANCE.getMessage("GEF0001E"), "GEF0001E", 
							null, "WARNING", "com.ibm.btools.cef.gef.resource.exceptionMessages", "com.ibm.btools.cef.gef.emf.adapters.propertysource", "getPropertyValue");
				}
			}
			
			// Special case where the value is a EObject. Wrap in a PropertySourceAdapter
			if (value instanceof EObject) {
				// The wrapper gets the target and this adapter's rules.
				PropertySourceAdapter propSource = new PropertySourceAdapter();
				propSource.setTarget((EObject)value);
				propSource.setRules(getRules());
				returnValue = propSource;
			} else {
				returnValue = value;
			}
		}

		return returnValue;
	}

	protected com.ibm.btools.cef.propertysource.IPropertyDescriptorDecorator getFeatureDecorator(EStructuralFeature feature) {
		
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getFeatureDecorator", "feature -->, " + feature, "com.ibm.btools.cef");

		com.ibm.btools.cef.propertysource.IPropertyDescriptorDecorator decorator = null;
		// The first annotation of the feature that implements the decorator interface is returned;
		// null when none does or the feature is not an EModelElement.
		if (feature instanceof EModelElement) {
			Iterator iter = ((EModelElement) feature).getEAnnotations().iterator();
			while (decorator == null && iter.hasNext()) {
				Object annotation = iter.next();
				if (annotation instanceof com.ibm.btools.cef.propertysource.IPropertyDescriptorDecorator)
					decorator = (com.ibm.btools.cef.propertysource.IPropertyDescriptorDecorator) annotation;
			}
		}
		return decorator;

	}
	
	protected List getAttributeFromDomainContent(EObject inTarget) {
		// One entry per returned feature keeps targets aligned with the features list that
		// getPropertyDescriptors appends to.
		List attributeList = getAttributes(inTarget);
		// Records inTarget once for each feature in the returned list.
		for (int i = 0; i < attributeList.size(); i++)
			targets.add(inTarget);
		return attributeList;
	}

	public PropertySourceAdapter() {
		super();
		// Rules start null, so setRules must be called before any method that iterates getRules().
		rules = null;
		descriptorsLoaded = false;
		targets = new ArrayList();
		features = new ArrayList();
		this.sourcePartPluginId = ""; //$NON-NLS-1$
	}

	public Object getEditableValue() {

		return target;
	}

	protected EStructuralFeature getAttributeFromReference(EObject inTarget, String propertyId) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getAttributeFromReference", "inTarget -->, " + inTarget + "propertyId -->, " + propertyId, "com.ibm.btools.cef");

		EStructuralFeature attribute = null;
		EObject tmpObj = (EObject) inTarget;
		Object attributeSetting = null;
		EReference feature = null;

		// convert the id to an arraylist
		ArrayList cmlElementList = convertToList(propertyId);
		// For "a.b.c" the segments are [a, b, c]: a and b are followed as references, and c is
		// looked up on the object b holds, which is also appended to targets; the id needs at
		// least two segments.
		String featureName = (String) cmlElementList.get(cmlElementList.size() - 1);
		int cmlElementListIterator = 0;

		// check each element against the cml tree to get to the actual
		// target and attribute.
		do {
			// Every segment but the last must name a reference of the current object's class, or
			// the cast fails.
			feature = (EReference) tmpObj.eClass().getEStructuralFeature((String) cmlElementList.get(cmlElementListIterator));
			attributeSetting = tmpObj.eGet(feature);
			if (attributeSetting != null) {
				// A null setting leaves the walk on the current object, which then takes the next
				// segment.
				if (cmlElementListIterator != cmlElementList.size() - 2) { // make sure we do not move onto the
					// attribute
					tmpObj = (EObject) attributeSetting;
				} else {
					// get the attribute
					attribute = (EStructuralFeature) getAttribute(((EObject) attributeSetting), featureName);
					targets.add(attributeSetting);
				}
			}
			cmlElementListIterator++;
		} while (cmlElementListIterator != cmlElementList.size() - 1);

		return attribute;
	}

	/**
	 * Records inTarget in targets when the feature exists, in step with the features it gives.
	 */
	protected EStructuralFeature getAttributeFromClass(EObject inTarget, String inFeat) {
		EStructuralFeature attribute = (EStructuralFeature) getAttribute(inTarget, inFeat);
		if (attribute != null)
			targets.add(inTarget);
		return attribute;
	}

    protected IPropertyDescriptor createPropertyDescriptorAdapter(EStructuralFeature parameter) {
        if (LogHelper.isTraceEnabled())
            LogHelper.traceEntry(CommonPlugin.getDefault(), this, "createPropertyDescriptorAdapter", "feature -->, " + parameter, "com.ibm.btools.cef"); //$NON-NLS-1$

        IPropertyDescriptor descriptor = null;
        Resource resource = null;
        ResourceSet resourceSet = null;

        // The target must be an EObject; one outside any resource or resource set always gets a
        // fresh adapter.
        resource = ((EObject) target).eResource();
        if (resource != null) {
            resourceSet = resource.getResourceSet();
            if (resourceSet != null) {
                // The first PropertyDescriptorAdapterFactory registered on the resource set
                // creates the descriptor through adaptNew.
                Iterator it = resourceSet.getAdapterFactories().iterator();
                Object factory = null;
                while (it.hasNext()) {
                    factory = it.next();
                    if (factory instanceof PropertyDescriptorAdapterFactory)
                        break;
                }
                // The check is repeated because after a loop that found no match, factory still
                // holds the last factory tried.
                if (factory instanceof PropertyDescriptorAdapterFactory)
                    descriptor = (IPropertyDescriptor) ((PropertyDescriptorAdapterFactory) factory).adaptNew(parameter, PropertyDescriptorAdapter.IPROPERTYDESCRIPTOR_TYPE);
            }
        }

        if (descriptor == null) {
            descriptor = new PropertyDescriptorAdapter();
            ((PropertyDescriptorAdapter) descriptor).setTarget(parameter);
            // Adding it to the feature's adapters lets the feature's notifications reach the
            // descriptor.
            parameter.eAdapters().add((PropertyDescriptorAdapter) descriptor);
        }

        return descriptor;
    }
	private String stripQualifier(String in) {
		String result;
		// "name:qualifier" becomes "name"; text with no colon is returned as it is.
		int colonIndex = in.indexOf(':');
		if (colonIndex >= 0)
			result = in.substring(0, colonIndex);
		else
			result = in;
		return result;
	}

	protected IEditorPart getEditorPart() {

		// Resolves the active editor through the plugin chosen by getPlugin, expecting an active
		// window and page.
		return getPlugin().getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();

	}

	public void setPropertyValue(Object propertyId, Object value) {
		// propertyID may be duplicated in PropertySourceAdapter across
		//   multiple PropertyRules from the same type
		//	 need to check and apply propertySetter method based on all possible rules
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "setPropertyValue", "propertyId -->, " + propertyId + "value -->, " + value , "com.ibm.btools.cef");

		int i = 0;
		EStructuralFeature attr = null;
		EObject userObj = null;
		EStructuralFeature attribute = null;
		// Exact name matches use the id without its ":" qualifier, while rule keys are still
		// matched against the full id.
		String tempTargetId = stripQualifier((String) propertyId);
		boolean ruleNotChecked = true;
		String tempRule = null;
		int cntr = 0;
		Object o = null;
		Iterator iter = getRules().keySet().iterator();

		while (ruleNotChecked && iter.hasNext()) {
			tempRule = (String) iter.next();
			// if the rule starts with the name of the property we check the rule for the domainContent command
			if (tempRule.endsWith(propertyId.toString())) { 
				// The loop stops at the first domainContent or parent rule whose feature name
				// equals the stripped id; other matching keys are passed over.
				try {
					if (tempRule.startsWith(DOMAINCONTENT)) {
						// The index is read as in getPropertyValue: the one character after "[",
						// e.g. 3 for "domainContent[3].label".
						String domainIndexStr = tempRule.substring(DOMAINCONTENT.length(), tempRule.indexOf(".")); //pick off "[x]"
						int domainIndex = Integer.parseInt(domainIndexStr.substring(1, 2)); //pick off the x and make into an int
						String rulePart = tempRule.substring(tempRule.indexOf(".") + 1);
						// The feature is looked up by the full propertyId on the class of that
						// domainContent entry, and the entry itself becomes the owner to change.
						if (rulePart.indexOf(".") == -1 && rulePart.equals(tempTargetId)) {						
							// rule matches the attribute we are changing
							attr = (EStructuralFeature) ((EObject) ((CommonModel) target).getDomainContent().get(domainIndex)).eClass().getEStructuralFeature((String) propertyId);
							userObj = (EObject) ((CommonModel) target).getDomainContent().get(domainIndex);
							ruleNotChecked = false;
						}
					}
					// A parent rule makes the target's container the owner, with the feature taken
					// from the container's class.
					if (tempRule.startsWith(PARENT)) {
						if (tempRule.substring(PARENT.length() + 1).equals(tempTargetId)) {
							// rule matches the attribute we are changing
							userObj = ((EObject) this.target).eContainer();
							attr = userObj.eClass().getEStructuralFeature((String) propertyId);
							ruleNotChecked = false;
						}
					}
				} catch (Exception E) {
					throw new BTRuntimeException(E, CefResourceBundleSingleton.INSTANCE.getMessage("GEF0001E"), "GEF0001E", 
							null, "WARNING", "com.ibm.btools.cef.gef.resource.exceptionMessages", "com.ibm.btools.cef.gef.emf.adapters.propertysource", "setPropertyValue");
				}
			}
		}
		// need to determine attribute from the target stuff.
		if (ruleNotChecked) {
			// The owner is the target paired by index with the first feature of that name.
			while (userObj == null && i < features.size()) {
				attribute = (EStructuralFeature) features.get(i);
				if (attribute.getName().compareTo(tempTargetId) == 0)
					userObj = (EObject) targets.get(i);
				i++;
			}
			attr = (EStructuralFeature) getAttribute(userObj, tempTargetId);
	
			// The XMI type code from PropertyEditorRegistry selects how convertToObject turns the
			// edited text into a typed value.
			int type = attr instanceof EAttribute ? PropertyEditorRegistry.getXMIType((EAttribute) attr) : PropertyEditorRegistry.getXMIType((EReference) attr);
	
			// Only this fallback path converts the value; values for domainContent and parent
			// rules reach runCommand exactly as the sheet supplied them.
			value = convertToObject(value, type, attr);
		}

		// runCommand builds and runs the update for whichever owner and feature the two paths
		// above chose.
		runCommand(value, attr, userObj, propertyId);		
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "setPropertyValue", "void", "com.ibm.btools.cef");
	}

	public Map getRules() {
		return rules;
	}

	/*
	 * Converts the value to an object of the given XMI type.
	 */
	private Object convertToObject(Object inObj, int type, EStructuralFeature attr) {
		
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "convertToObject", "inValue -->, " + inObj + "type -->, " + type + "attr -->, " + attr, "com.ibm.btools.cef");

		Object value = null;

		// Int, boolean, float, long, byte, double and short values must arrive as Strings. A
		// non-numeric string throws NumberFormatException, and any boolean text other than "true"
		// (case ignored) gives false. Enumerations arrive as a literal name of the enum.
		switch (type) {
			// For example "42" becomes Integer 42.
			case PropertyEditorRegistry.INTEGER :
				value = new Integer((String) inObj);
				break;
			// A List is copied into a Vector because runCommand casts many-valued values to
			// Vector.
			case PropertyEditorRegistry.REFERENCE_LINK : // lists are passed on as a Vector
				if (inObj instanceof List) {
					value = new Vector((List) inObj);
				} else
					value = inObj;
				break;
			case PropertyEditorRegistry.BOOLEAN :
				value = new Boolean((String) inObj);
				break;
			case PropertyEditorRegistry.FLOAT :
				value = new Float((String) inObj);
				break;
			case PropertyEditorRegistry.LONG :
				value = new Long((String) inObj);
				break;
			case PropertyEditorRegistry.BYTE :
				value = new Byte((String) inObj);
				break;
			case PropertyEditorRegistry.DOUBLE :
				value = new Double((String) inObj);
				break;
			case PropertyEditorRegistry.SHORT :
				value = new Short((String) inObj);
				break;
			// The string is taken as a literal name of the feature's EEnum, and the literal's
			// instance is stored, reversing the name shown by getPropertyValue.
			case PropertyEditorRegistry.ENUM :
				EEnum eNum = (EEnum)attr.getEType();
				EEnumLiteral enuEnuLit = eNum.getEEnumLiteral((String)inObj);
				value = enuEnuLit.getInstance();
				break;
			default:
				value = inObj;
				break;
		}
			
		return value;
	}
	
	private PropertyDescriptorDecorator findDecoratorFromRules(String in) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "findDecoratorFromRules", "ruleKey -->, " + in, "com.ibm.btools.cef");
		
		Map decorators = getRules();
		PropertyDescriptorDecorator pdd = null;
		// The first key, in map iteration order, that ends with the given text supplies the
		// decorator, so "name" can match "domainContent[0].name" or "parent.name".
		Iterator iter = decorators.keySet().iterator();
		while (pdd == null && iter.hasNext()) {
			String key = (String) iter.next();
			if (key.endsWith(in))
				pdd = ((PropertyDescriptorDecorator) decorators.get(key));
		}
		
		return pdd;
	}	

	public void notifyChanged(Notification notification) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "notifyChanged", "notification -->, " + notification, "com.ibm.btools.cef");

		
		// A SET that leaves the feature null, or equal to its old value, does not refresh the
		// sheet.
		if (notification.getEventType() == Notification.SET) {
			Object value = ((EObject) notification.getNotifier()).eGet((EStructuralFeature)notification.getFeature());
			if (value == null || value.equals(notification.getOldValue()))
				return;
		}
		
		// Any other change refreshes the current page of the property sheet from getPlugin, if
		// both a sheet and a page exist.
		if ((notification.getEventType() != Notification.REMOVING_ADAPTER) && (notification.getEventType() != Notification.UNSET)) {
			final PropertySheet ps = this.getPlugin().getPropertySheet();
			if (ps != null && ps.getCurrentPage() != null && (notification.getEventType() != Notification.REMOVING_ADAPTER)){
				((PropertySheetPage)ps.getCurrentPage()).refresh();
			}
		}
	}

	public boolean isAdapterForType(Object type) {
		return IPROPERTYSOURCE_TYPE.equals(type);
	}
	protected EObject getAttribute(String featureName) {
		// Looks the name up on the target's own class; null when the class has no such feature.
		return ((EObject) target).eClass().getEStructuralFeature(featureName);
	}

	protected List getAttributes(EObject inTarget) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getAttributes", "inTarget -->, " + inTarget, "com.ibm.btools.cef");

		EStructuralFeature attribute = null;
		EReference entry = null;
		EObject tmpObj = (EObject) inTarget;
		Object attributeSetting = null;
		EStructuralFeature feature = null;
		String featureName = "";
		List definingAttributes = new ArrayList();

		EObject tempDomainContent = null;

		// loop thru all domain objects and find my object based on
		// rule and match.
		EList elements = ((CommonModel) inTarget).getDomainContent();
		// featureFound marks that the current rule set feature, since feature otherwise keeps its
		// value from an earlier rule.
		boolean featureFound = false;
		// For rules "domainContent[0].name" and "domainContent[1].type", element 0 contributes its
		// name feature and element 1 its type feature; results follow element order, then rule
		// order.
		for (int i = 0; i < elements.size(); i++) {
			tempDomainContent = (EObject) elements.get(i);
			String cmlTag = null;
			Iterator iter = getRules().keySet().iterator();
			while (iter.hasNext()) {
				String rule = (String) iter.next();
				// if the rule starts with the name of the property we check the rule for the domainContent command
				if (rule.startsWith(DOMAINCONTENT)) {
					String domainIndexStr = rule.substring(DOMAINCONTENT.length(), rule.indexOf(".")); //pick off "[x]"
					int domainIndex = Integer.valueOf(domainIndexStr.substring(1, 2)).intValue(); //pick off the x and make into an int
					if (i == domainIndex) {
						String rulePart = rule.substring(rule.indexOf(".") + 1);						
						// Only single-name rule parts are looked up; a dotted part leaves
						// featureFound false, so nothing is added for it.
						if (rulePart.indexOf(".") == -1) {
							feature = (EStructuralFeature) tempDomainContent.eClass().getEStructuralFeature(rulePart);
							featureFound = true;
						}
						// A name missing from the element's class gives null and is skipped.
						if (feature != null && featureFound) {
							definingAttributes.add(feature);
							featureFound = false;
						}
					}
				}			
			}
		}

		return definingAttributes;
	}

	public void resetPropertyValue(Object propertyId) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "resetPropertyValue", "propertyId -->, " + propertyId, "com.ibm.btools.cef");
		
		String cmlNodeName = "";
		Object value = null;
		CommandStack commandStack = null;
		CompoundCommand rootCmd = new CompoundCommand();
		
		// With no source part plugin id, the reset goes through the active editor's command stack.
		if (this.sourcePartPluginId.equals("")) //$NON-NLS-1$
			commandStack = (CommandStack) getEditorPart().getAdapter(CommandStack.class);
		
		Object iter = features.iterator();
		EObject userObj = null;
		EAttribute attribute = null;
		String tempTargetId = stripQualifier((String) propertyId);
		// The owner is the targets entry paired with the first features entry named like the
		// stripped id; each features entry examined is cast to EAttribute.
		for (int i = 0; userObj == null && i < features.size(); i++) {
			attribute = (EAttribute) features.get(i);
			if (attribute.getName().equals(tempTargetId)) 
				userObj = (EObject) targets.get(i);
		}
		// The cancel command records the current value, read through getPropertyValue, as the
		// setting to cancel.
		CancelAttributeSettingCommand cancelCommand = new CancelAttributeSettingCommand("Property reset"); //$NON-NLS-1$
		cancelCommand.setTarget(userObj);
		cancelCommand.setAttribute((EStructuralFeature)getAttribute((EObject)userObj, tempTargetId));
		
		// attribute is the last entry examined by the search above; for a many-valued one the
		// current list is copied into a Vector.
		if (attribute.isMany()) {
			cancelCommand.setAttributeSettingValues(new Vector((List) getPropertyValue(propertyId)));
		}
		else
			cancelCommand.setAttributeSettingValue(getPropertyValue(propertyId));
		
		rootCmd.add(cancelCommand);
		
		// see if there are any property update extenders that require post processing of the
		// command.
		CompoundCommand processedRootCmd = rootCmd;
		// The registry is given the source part plugin id before the extender for the full
		// propertyId is fetched.
		PropertyUpdateExtenderRegistry.getSingletonManager().setSourcePartPluginId(this.sourcePartPluginId);
		IPropertyUpdateExtender extender = (IPropertyUpdateExtender) PropertyUpdateExtenderRegistry.instance().getUpdateExtenders().get((String) propertyId);
		if (extender != null) {
			// set the source elements the extender must access to perform its operation
			extender.setPropertySource((EObject)getTarget());
			// The extender sees the value being reset and may replace the compound; a null result
			// keeps the original.
			extender.setAttributeValue(getPropertyValue(propertyId));
			processedRootCmd = (CompoundCommand)extender.extendUnsetCommand(rootCmd);
			if (processedRootCmd == null)
				processedRootCmd = rootCmd;
			// reset the source elements the extender used to perform its operation
			extender.setPropertySource(null);
			// Both settings are cleared after use so the extender keeps no reference to this
			// target or value.
			extender.setAttributeValue(null);
		}
		
		// Execution mirrors the command stack choice: on the stack when no plugin id is set,
		// otherwise directly.
		if (this.sourcePartPluginId.equals("")) //$NON-NLS-1$
			commandStack.execute(processedRootCmd);
		else
			processedRootCmd.execute();

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "resetPropertyValue", "void", "com.ibm.btools.cef");
	}

	public void setRules(Map in) {
		// The map is stored, not copied, so this adapter and the wrappers it creates share it.
		rules = in;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getPropertyDescriptors", "no entry info", "com.ibm.btools.cef");
			
		int counter = 0;
		EStructuralFeature feature = null;
		List tempDescriptors = new ArrayList();
		EObject tmpObj = (EObject) this.target;
		String tmpStr = "";
		
		IPropertyDescriptor[] returnValue = null;
		
		Map rules = getRules();
		// Resolution appends to features and targets, which stay index-aligned only while every
		// feature added here has exactly one target appended.
		if (!descriptorsLoaded) {
			LinkedList destinations = new LinkedList();
			boolean domainContentLoaded = false;
			Iterator iter = rules.keySet().iterator();
			// Each key adds at most one feature, except the first domainContent key, which adds
			// every domainContent feature through getAttributes; later domainContent keys add none.
			while (iter.hasNext()) {
				try {
					tmpStr = (String) iter.next();
					feature = null;
					if (tmpStr.indexOf(DOMAINCONTENT) != -1){
						// getAttributeFromDomainContent appends the target once per feature it
						// returns, matching the features added here.
						List attList = domainContentLoaded ? null : getAttributeFromDomainContent(tmpObj);
						domainContentLoaded = true;
						if (attList != null && attList.size() != 0) {
							tempDescriptors.addAll(attList);
						}
					}
					else if (tmpStr.indexOf(".") == -1) { // root, no path just get value		
						feature = getAttributeFromClass(tmpObj, tmpStr);
	
					} else if (tmpStr.indexOf(PARENT) == -1) {
						// indexed path of the form list[x].attribute
						String objPath = tmpStr.substring(0, tmpStr.indexOf(".") - 3);
						// Same parsing as getPropertyValue: "children[2].name" gives list
						// "children", index 2 and attribute "name".
						int objIndex = Integer.parseInt(tmpStr.substring(tmpStr.indexOf(".") - 2, tmpStr.indexOf(".") - 1));
						String attrName = tmpStr.substring(tmpStr.indexOf(".") + 1);
						// The list feature is found with getAttribute, so only the list element,
						// not the target, is recorded in targets.
						EStructuralFeature strucFeatRef1 = (EStructuralFeature) getAttribute(tmpObj, objPath);
						feature = getAttributeFromClass((EObject)((EList) tmpObj.eGet(strucFeatRef1)).get(objIndex), attrName);
					} else {
						//added for parent
						String parentPath = tmpStr.substring( (PARENT.length()) +1);
						// The container becomes the recorded owner of a parent rule's feature.
						feature = getAttributeFromClass(tmpObj.eContainer(),parentPath);
					}
				} catch (Exception E) {
					throw new BTRuntimeException(E, CefResourceBundleSingleton.INSTANCE.getMessage("GEF0001E"), "GEF0001E", 
							null, "WARNING", "com.ibm.btools.cef.gef.resource.exceptionMessages", "com.ibm.btools.cef.gef.emf.adapters.propertysource", "getPropertyDescriptors");
				}
				// getAttributeFromClass records an owner only for a non-null feature, so skipping
				// nulls here keeps the pairing.
				if (feature != null)
					tempDescriptors.add(feature);
			}
		}

		// add the descriptors to the cache (list).
		counter = 0;
		descriptors = new IPropertyDescriptor[tempDescriptors.size()];
		for (int i = 0; i < tempDescriptors.size(); i++) {
			feature = (EStructuralFeature) tempDescriptors.get(i);
			if(feature instanceof EReference)
				descriptors[counter++] = getPropertyDescriptor((EReference) feature);
			else
				descriptors[counter++] = getPropertyDescriptor((EStructuralFeature) feature);
		}
		// Features are appended after the descriptors are built; lookups by name use the first
		// match, so entries from an earlier call take precedence.
		features.addAll(tempDescriptors); 

		returnValue = descriptors;
		
		return returnValue;
	}

	public void setSourcePartPluginId(String sourcePartPluginId) {
		this.sourcePartPluginId = sourcePartPluginId;
	}

	private WbiPlugin getPlugin() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getPlugin", "no entry info", "com.ibm.btools.cef");

		// Uses the bundle named by sourcePartPluginId when it is a WbiPlugin, else the
		// GefappPlugin instance.
		Bundle bundle = Platform.getBundle(sourcePartPluginId);
		if (bundle != null && bundle instanceof WbiPlugin)
			return (WbiPlugin) bundle;
		return (GefappPlugin.instance());
	}

	/**
	 * Returns whether an attribute property is set; other properties count as set.
	 * 
	 * @param propertyId
	 *                   property key
	 */
	public boolean isPropertySet(Object propertyId) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "isPropertySet", "propertyId -->, " + propertyId, "com.ibm.btools.cef");

		boolean returnValue = true;

		// The full propertyId is looked up on the target's own class, so a name that is not an
		// attribute of that class reports true, as does a reference.
		EObject attribute = getAttribute((String) propertyId);
		if (attribute instanceof EAttribute) {
			returnValue = ((EObject)target).eIsSet((EAttribute) attribute);
		} else {
			
			returnValue = true;
		}
		return returnValue;
	}

	public void runCommand(Object value, EStructuralFeature attr, EObject userObj, Object propertyId)
	{
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "runCommand", "value -->, " + value + "feature -->, " + attr + "fromTarget -->, " + userObj + "propertyId -->, " + propertyId
					, "com.ibm.btools.cef");

		Object enuValueVector = null;
		CommandStack commandStack = null;
		// Without a plugin id the compound runs on the active editor's command stack.
		if (this.sourcePartPluginId.equals(""))
			commandStack = (CommandStack) getEditorPart().getAdapter(CommandStack.class);
		CompoundCommand rootCmd = new CompoundCommand();
		AbstractAttributeCommand command = null;
		// A non-null value becomes an apply command on the chosen owner and feature.
		if (value != null) {
			command = new ApplyAttributeSettingCommand("Property update");
			command.setTarget(userObj);
			command.setAttribute(attr);
			
			// For a many-valued feature, a cancel command holding a copy of the current list goes
			// ahead of the apply command in the compound, and the new value must be a Vector, as
			// convertToObject supplies for reference links.
			if (attr.isMany()) {
				CancelAttributeSettingCommand cancelCommand = new CancelAttributeSettingCommand();
				cancelCommand.setTarget(userObj);
				cancelCommand.setAttribute(attr);
				cancelCommand.setAttributeSettingValues(new Vector(((List) userObj.eGet(attr))));
				rootCmd.add(cancelCommand);
				command.setAttributeSettingValues((Vector) value);				
			}
			else
				command.setAttributeSettingValue(value);
		} else {
			// A null value cancels the current setting only if one exists; when both are null,
			// command stays null.
			if ((userObj.eGet(attr)) != null) {
				command = new CancelAttributeSettingCommand("Property update");
				command.setTarget(userObj);
				command.setAttribute(attr);
				command.setAttributeSettingValue(userObj.eGet(attr));
			}
		}

		rootCmd.add(command);

		// see if there are any property update extenders that require post processing of the
		// command.
		CompoundCommand processedRootCmd = rootCmd;
		PropertyUpdateExtenderRegistry.getSingletonManager().setSourcePartPluginId(this.sourcePartPluginId);
		// Extenders are keyed by the full propertyId; one that exists may wrap or replace the
		// compound through extendSetCommand, and a null result keeps the original.
		IPropertyUpdateExtender extender = (IPropertyUpdateExtender) PropertyUpdateExtenderRegistry.instance().getUpdateExtenders().get((String) propertyId);
		if (extender != null) {
			// set the source elements the extender must access to perform its operation
			extender.setPropertySource((EObject)getTarget());
			extender.setAttributeValue(value);
			processedRootCmd = (CompoundCommand)extender.extendSetCommand(rootCmd);
			if (processedRootCmd == null)
				processedRootCmd = rootCmd;
			// reset the source elements the extender used to perform its operation
			extender.setPropertySource(null);
			extender.setAttributeValue(null);
		}
		
		// Same execution rule as resetPropertyValue: the command stack when no plugin id is set,
		// otherwise a direct execute.
		if (this.sourcePartPluginId.equals("")) //$NON-NLS-1$
			commandStack.execute(processedRootCmd);
		else
			processedRootCmd.execute();
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "runCommand", "void", "com.ibm.btools.cef");
	}
}

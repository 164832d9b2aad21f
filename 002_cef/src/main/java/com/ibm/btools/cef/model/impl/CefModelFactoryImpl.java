/*
 * Creates the model objects of an EMF package from their classifier IDs, and converts the
 * package's data-type values to and from strings. Values of the Java-object data type use a text
 * form of a class name followed by comma-separated arguments in parentheses.
 * createJavaObjectFromString reads that form by checking prefixes in a fixed order, and
 * convertJavaObjectToString writes the same form, so the supported types survive a round trip.
 * Anything that neither method recognises is passed to EFactoryImpl's default string handling.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.LinkAnchorPoint;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.cef.model.LinkBendpointList;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VirtualSourceModel;
import com.ibm.btools.cef.model.VirtualTargetModel;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * The factory that instantiates model objects.
 */
public class CefModelFactoryImpl extends EFactoryImpl implements CefModelFactory {

    static final String COPYRIGHT = "\u00A9 Copyright IBM Corporation 2003, 2010."; //$NON-NLS-1$

    /**
     * Initializes this model factory to its default initial state.
     */ 
    public CefModelFactoryImpl() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EObject create(EClass eClass) {
        // Each listed classifier ID maps to one create method. IDs 0 and 12, and any ID that is
        // negative or above 15, reach the default branch and throw IllegalArgumentException with
        // the class name.
        switch (eClass.getClassifierID()) {
            case 1: return createCommonLabelModel();
            case 2: return createCommonLinkModel();
            case 3: return createCommonNodeModel();
            case 4: return createContent();
            case 5: return createVirtualSourceModel();
            case 6: return createVirtualTargetModel();
            case 7: return createNodeBound();
            case 8: return createLinkBendpointList();
            case 9: return createLinkBendpoint();
            case 10: return createModelProperty();
            case 11: return createEObject();
            case 13: return createVisualModelDocument();
            case 14: return createCommonContainerModel();
            case 15: return createLinkAnchorPoint();
            default:
                throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName()).append("' is not a valid classifier").toString()); //$NON-NLS-1$//$NON-NLS-2$
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // Only two data types are handled here: ID 16 is the VisualControl enumeration and ID 17
        // is the Java-object type. Every other data type is rejected with IllegalArgumentException
        // rather than passed to the superclass.
        switch (eDataType.getClassifierID()) {
            case 16: // VisualControl
                // A null from VisualControl.get is reported as an IllegalArgumentException that
                // names both the rejected value and the data type.
                VisualControl result = VisualControl.get(initialValue);
                if (result == null) {
                    throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue).append("' is not a valid enumerator of '").append(eDataType.getName()).append("'").toString()); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                }
                return result;
            case 17: // Java object
                // The prefix parser below handles Java-object values and has its own fallback to
                // the superclass.
                return createJavaObjectFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName()).append("' is not a valid classifier").toString()); //$NON-NLS-1$//$NON-NLS-2$
        }
    }

    /**
     * Converts the given instance to a string using a default method.
     */
    public String convertJavaObjectToStringGen(EDataType eDataType, Object instanceValue) {
        // Uses EFactoryImpl's default conversion. convertJavaObjectToString falls back to this for
        // values it has no custom form for, including lists that mix element types.
        return super.convertToString(eDataType, instanceValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 16: // VisualControl
                // A null enumerator converts to a null string; any other value uses its toString
                // text.
                return instanceValue == null ? null : instanceValue.toString();
            case 17: // Java object
                // Produces the same prefixed text that createJavaObjectFromString parses, so the
                // pair must be changed together.
                return convertJavaObjectToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName()).append("' is not a valid classifier").toString()); //$NON-NLS-1$//$NON-NLS-2$
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonLabelModel createCommonLabelModel() {
        return new CommonLabelModelImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonLinkModel createCommonLinkModel() {
        return new CommonLinkModelImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonNodeModel createCommonNodeModel() {
        return new CommonNodeModelImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Content createContent() {
        return new ContentImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VirtualSourceModel createVirtualSourceModel() {
        return new VirtualSourceModelImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VirtualTargetModel createVirtualTargetModel() {
        return new VirtualTargetModelImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeBound createNodeBound() {
        return new NodeBoundImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkBendpointList createLinkBendpointList() {
        return new LinkBendpointListImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkBendpoint createLinkBendpoint() {
        return new LinkBendpointImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ModelProperty createModelProperty() {
        return new ModelPropertyImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EObject createEObject() {
        return new EObjectImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VisualModelDocument createVisualModelDocument() {
        return new VisualModelDocumentImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CommonContainerModel createCommonContainerModel() {
        return new CommonContainerModelImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkAnchorPoint createLinkAnchorPoint() {
        return new LinkAnchorPointImpl();
    }

    /**
     * Instantiates a java object given its data type and string value using a default method.
     */
    public Object createJavaObjectFromStringGen(EDataType eDataType, String initialValue) {
        // Hands the value straight to EFactoryImpl's default parsing and skips the prefix checks
        // in createJavaObjectFromString.
        return super.createFromString(eDataType, initialValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CefModelPackage getCefModelPackage() {
        // The cast relies on this factory being registered with a CefModelPackage.
        return (CefModelPackage)getEPackage();
    }

    /**
     * Gets the package for this factory.
     *
     * @return the package for this factory
     */
    public static CefModelPackage getPackage() {
        return CefModelPackage.eINSTANCE;
    }
    

    /**
     * Creates no object; always returns null.
     */
    public Object createObject() {
        return null;
    }
    
    /**
     * Instantiates a java object given its data type and string value.
     */
    public Object createJavaObjectFromString(EDataType eDataType, String initialValue) {
        //
        // The next IF statement handles Strings. Both lines below are valid for the initialValue variable:
        //    java.lang.String(HelloWorld._)
        //    java.lang.String()
        //
        if (initialValue.startsWith("java.lang.String(")) { //$NON-NLS-1$
            // Takes the text between the first '(' and the first ')', so "java.lang.String(abc)"
            // gives "abc" and "java.lang.String()" gives an empty string. A null initialValue has
            // already failed at the startsWith call above with NullPointerException.
            return new String(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                     initialValue.indexOf(")"))); //$NON-NLS-1$
        }
        //
        // The next IF handle Integers. For example:
        //   java.lang.Integer(1234)
        //
        if (initialValue.startsWith("java.lang.Integer(")) { //$NON-NLS-1$
            // The text inside the parentheses is parsed as a decimal int; for example
            // "java.lang.Integer(1234)" gives 1234. Non-numeric text throws NumberFormatException.
            return new Integer(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                      initialValue.indexOf(")"))); //$NON-NLS-1$
        }
        //
        // The next IF handles Booleans. The IFs after it handle Font, Color, Point, Dimension and Rectangle objects.
        // Each of the lines below is valid for instantiating one of these objects:
        //
        //   org.eclipse.swt.graphics.Font(Arial,12,0)
        //   org.eclipse.swt.graphics.Color(255,255,255)
        //   org.eclipse.draw2d.geometry.Point(99,99)
        //   org.eclipse.draw2d.geometry.Dimension(99,99)
        //   org.eclipse.draw2d.geometry.Rectangle(99,9,0,9999)
        //
        if (initialValue.startsWith("java.lang.Boolean(")) { //$NON-NLS-1$
            // The Boolean(String) constructor yields true only for "true" in any letter case, so
            // "java.lang.Boolean(yes)" silently becomes false.
            return new Boolean(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                     initialValue.indexOf(")"))); //$NON-NLS-1$
        }
        if (initialValue.startsWith("org.eclipse.swt.graphics.Font(")) { //$NON-NLS-1$
            // The fields are peeled off one comma at a time. For
            // "org.eclipse.swt.graphics.Font(Arial,12,0)" the name is "Arial", and the remainder
            // becomes "12,0)". The height is then 12, the remainder becomes "0)", and the style is
            // the 0 before ')'. If a field is missing, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            String font = initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                 initialValue.indexOf(",")); //$NON-NLS-1$
            String subStringAux = initialValue.substring(initialValue.indexOf(",") + 1); //$NON-NLS-1$
            int height = Integer.valueOf(subStringAux.substring(0,
                                                                subStringAux.indexOf(","))); //$NON-NLS-1$
            subStringAux = subStringAux.substring(subStringAux.indexOf(",") + 1); //$NON-NLS-1$
            int style = Integer.valueOf(subStringAux.substring(0,
                                                           subStringAux.indexOf(")"))); //$NON-NLS-1$
            // SWT fonts and colors hold system resources that are released only by dispose, so
            // whoever receives the object returned here must handle its disposal.
            return new Font(null,
                            font,
                            height,
                            style);
        }
        if (initialValue.startsWith("org.eclipse.swt.graphics.Color(")) { //$NON-NLS-1$
            // Parsed the same way as Font: "org.eclipse.swt.graphics.Color(255,128,0)" gives red
            // 255, then the remainder "128,0)" gives green 128, then "0)" gives blue 0.
            int red = Integer.valueOf(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                         initialValue.indexOf(","))); //$NON-NLS-1$
            String subStringAux = initialValue.substring(initialValue.indexOf(",") + 1); //$NON-NLS-1$
            int green = Integer.valueOf(subStringAux.substring(0, 
                                                           subStringAux.indexOf(","))); //$NON-NLS-1$
            subStringAux = subStringAux.substring(subStringAux.indexOf(",") + 1); //$NON-NLS-1$
            int blue = Integer.valueOf(subStringAux.substring(0,
                                                          subStringAux.indexOf(")"))); //$NON-NLS-1$
            // SWT rejects any color component outside 0..255 with IllegalArgumentException.
            return new Color(null,
                             red,
                             green,
                             blue);
        }
        if (initialValue.startsWith("org.eclipse.draw2d.geometry.Point(")) { //$NON-NLS-1$
            // "org.eclipse.draw2d.geometry.Point(99,98)" gives x 99 from the text before the first
            // comma and y 98 from the text before ')'.
            int x = Integer.valueOf(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                       initialValue.indexOf(","))); //$NON-NLS-1$
            String subStringAux = initialValue.substring(initialValue.indexOf(",") + 1); //$NON-NLS-1$
            int y = Integer.valueOf(subStringAux.substring(0,
                                                           subStringAux.indexOf(")"))); //$NON-NLS-1$
            return new Point(x, y);
        }
        if (initialValue.startsWith("org.eclipse.draw2d.geometry.Dimension(")) { //$NON-NLS-1$
            // Width comes before the comma and height before ')'; for example
            // "org.eclipse.draw2d.geometry.Dimension(10,20)" gives 10 by 20.
            int w = Integer.valueOf(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                       initialValue.indexOf(","))); //$NON-NLS-1$
            String subStringAux = initialValue.substring(initialValue.indexOf(",") + 1); //$NON-NLS-1$
            int h = Integer.valueOf(subStringAux.substring(0,
                                                           subStringAux.indexOf(")"))); //$NON-NLS-1$
            return new Dimension(w, h);
        }
        if (initialValue.startsWith("org.eclipse.draw2d.geometry.Rectangle(")) { //$NON-NLS-1$
            // The order is x, y, width, height. For
            // "org.eclipse.draw2d.geometry.Rectangle(99,9,0,9999)" the remainders are "9,0,9999)",
            // then "0,9999)", then "9999)", giving x 99, y 9, width 0 and height 9999.
            int x = Integer.valueOf(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                       initialValue.indexOf(","))); //$NON-NLS-1$
            String subStringAux = initialValue.substring(initialValue.indexOf(",") + 1); //$NON-NLS-1$
            int y = Integer.valueOf(subStringAux.substring(0,
                                                           subStringAux.indexOf(","))); //$NON-NLS-1$
            subStringAux = subStringAux.substring(subStringAux.indexOf(",") + 1); //$NON-NLS-1$
            int w = Integer.valueOf(subStringAux.substring(0,
                                                           subStringAux.indexOf(","))); //$NON-NLS-1$
            subStringAux = subStringAux.substring(subStringAux.indexOf(",") + 1); //$NON-NLS-1$
            int h = Integer.valueOf(subStringAux.substring(0,
                                                           subStringAux.indexOf(")"))); //$NON-NLS-1$
            return new Rectangle(x, y, w, h);
        }
        if (initialValue.startsWith("java.lang.Float(")) { //$NON-NLS-1$
            // Float and Double parse the text between the parentheses with the usual Java
            // floating-point syntax, so "java.lang.Float(1.5)" gives 1.5f.
            return new Float(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                    initialValue.indexOf(")"))); //$NON-NLS-1$
        }
        if (initialValue.startsWith("java.lang.Double(")) { //$NON-NLS-1$
            return new Double(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                     initialValue.indexOf(")"))); //$NON-NLS-1$
        }
        //
        // It is time for List type. The code bellow can recreate only these kinds of lists:
        //   - List of Strings.
        //   - List of rectangles (recursive).
        //   - Empty Lists.
        // The lines bellow are valid strings for the initialValue variable:
        //   - java.util.List(str1,str2)
        //   - java.util.List(org.eclipse.draw2d.geometry.Rectangle(1,1,1,1),org.eclipse.draw2d.geometry.Rectangle(2,2,2,2))
        //   - java.util.List()
        //
        if (initialValue.startsWith("java.util.List(")) { //$NON-NLS-1$
            // The List check runs after every scalar prefix. Its sub-branches decide how to split
            // the text inside the outer parentheses.
            List list = new ArrayList();
            // This branch is chosen whenever the Rectangle class name appears anywhere in the
            // value. Each element is then parsed recursively, so it comes back as a Rectangle
            // object rather than as text.
            if (initialValue.indexOf("org.eclipse.draw2d.geometry.Rectangle") != -1) { //$NON-NLS-1$
                if (initialValue.indexOf("),") == -1) { //$NON-NLS-1$
                    // An empty result is returned only when "))" directly follows the first '('.
                    if ((initialValue.indexOf("(") + 1 == initialValue.indexOf("))"))) { //$NON-NLS-1$//$NON-NLS-2$
                        return list;
                    }
                    // A single rectangle runs from after the list's '(' up to and including the
                    // first ')'. "java.util.List(org.eclipse.draw2d.geometry.Rectangle(1,2,3,4))"
                    // yields the element "org.eclipse.draw2d.geometry.Rectangle(1,2,3,4)".
                    list.add(this.createJavaObjectFromString(eDataType,
                                                             initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                                                    initialValue.indexOf(")") + 1))); //$NON-NLS-1$
                    return list;
                }
                // The separator between rectangles is "),". The first element ends at that ')',
                // and the rest resumes two characters later. For the two-rectangle example above,
                // the first element is "...Rectangle(1,1,1,1)" and the remainder starts at
                // "org.eclipse.draw2d.geometry.Rectangle(2,2,2,2))".
                list.add(this.createJavaObjectFromString(eDataType,
                                                         initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                                                initialValue.indexOf("),") + 1))); //$NON-NLS-1$
                String subInitialValue = initialValue.substring(initialValue.indexOf("),") + 2); //$NON-NLS-1$
                // Each further ")," closes one more middle element, so three or more rectangles
                // are split here one at a time.
                while (subInitialValue.indexOf("),") != -1) { //$NON-NLS-1$
                    list.add(this.createJavaObjectFromString(eDataType,
                                                             subInitialValue.substring(0, 
                                                                                       subInitialValue.indexOf("),") + 1))); //$NON-NLS-1$
                    subInitialValue = subInitialValue.substring(subInitialValue.indexOf("),") + 2); //$NON-NLS-1$
                }
                // The last rectangle ends at the list's closing "))", and the +1 keeps the
                // rectangle's own ')'. In the example this gives "...Rectangle(2,2,2,2)".
                list.add(this.createJavaObjectFromString(eDataType,
                                                         subInitialValue.substring(0,
                                                                                   subInitialValue.indexOf("))") + 1))); //$NON-NLS-1$
                return list;
            }
            // With no comma there are zero or one string elements: "java.util.List()" gives an
            // empty list and "java.util.List(abc)" gives ["abc"].
            if (initialValue.indexOf(",") == -1) { //$NON-NLS-1$
                if (initialValue.indexOf("(") + 1 == initialValue.indexOf(")")) { //$NON-NLS-1$//$NON-NLS-2$
                    return list;
                }
                list.add(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                initialValue.indexOf(")"))); //$NON-NLS-1$
                return list;
            }
            // When "]," occurs, elements are split on "]," instead of on plain commas. Each
            // element keeps its ']' and may contain commas of its own. "java.util.List([a,b],[c])"
            // gives "[a,b]" and "[c]".
            if (initialValue.indexOf("],") != -1) { //$NON-NLS-1$
                list.add(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                                     initialValue.indexOf("],") + 1)); //$NON-NLS-1$
                String subInitialValue = initialValue.substring(initialValue.indexOf("],") + 2); //$NON-NLS-1$
                while (subInitialValue.indexOf("],") != -1) { //$NON-NLS-1$
                    list.add(subInitialValue.substring(0,
                                                       subInitialValue.indexOf("],") + 1)); //$NON-NLS-1$
                    subInitialValue = subInitialValue.substring(subInitialValue.indexOf("],") + 2); //$NON-NLS-1$
                }
                list.add(subInitialValue.substring(0,
                                                   subInitialValue.indexOf(")"))); //$NON-NLS-1$
                return list;
            }
            // Plain string lists split on every comma. For "java.util.List(str1,str2,str3)" the
            // first element is "str1", the loop adds "str2", and the text before ')' adds "str3".
            list.add(initialValue.substring(initialValue.indexOf("(") + 1, //$NON-NLS-1$
                                            initialValue.indexOf(","))); //$NON-NLS-1$
            String subInitialValue = initialValue.substring(initialValue.indexOf(",") + 1); //$NON-NLS-1$
            while (subInitialValue.indexOf(",") != -1) { //$NON-NLS-1$
                list.add(subInitialValue.substring(0,
                                                   subInitialValue.indexOf(","))); //$NON-NLS-1$
                subInitialValue = subInitialValue.substring(subInitialValue.indexOf(",") + 1); //$NON-NLS-1$
            }
            list.add(subInitialValue.substring(0,
                                               subInitialValue.indexOf(")"))); //$NON-NLS-1$
            return list;
        }
        // A value matching none of the prefixes above is parsed by EFactoryImpl's default for the
        // data type.
        return super.createFromString(eDataType, initialValue);
    }
    
    /**
     * Converts a java object to its string representation using a specific and structured way.
     */
    public String convertJavaObjectToString(EDataType eDataType, Object instanceValue) {
        // The value is written between the parentheses as is. Its text is read back up to the
        // first ')' by the parser.
        if (instanceValue instanceof String) {
          return new StringBuilder().append("java.lang.String(").append(instanceValue.toString()).append(")").toString(); //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Integer) {
          return new StringBuilder().append("java.lang.Integer(").append(instanceValue.toString()).append(")").toString();     //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Boolean) {
          return new StringBuilder().append("java.lang.Boolean(").append(instanceValue.toString()).append(")").toString();     //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Font) {
          // Only the first FontData entry is written. A 12-point plain Arial font becomes
          // "org.eclipse.swt.graphics.Font(Arial,12,0)", which the Font branch of the parser reads
          // back.
          return new StringBuilder().append("org.eclipse.swt.graphics.Font(").append(((Font)instanceValue).getFontData()[0].getName()).append(",").append(((Font)instanceValue).getFontData()[0].getHeight()).append(",").append(((Font)instanceValue).getFontData()[0].getStyle()).append(")").toString();  //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Color) {
          // The color is written as red, green and blue values separated by commas, matching the
          // order the Color parser reads.
          return new StringBuilder().append("org.eclipse.swt.graphics.Color(").append(((Color)instanceValue).getRed()).append(",").append(((Color)instanceValue).getGreen()).append(",").append(((Color)instanceValue).getBlue()).append(")").toString();     //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Point) {
          return new StringBuilder().append("org.eclipse.draw2d.geometry.Point(").append(((Point)instanceValue).x).append(",").append(((Point)instanceValue).y).append(")").toString(); //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Dimension) {
          return new StringBuilder().append("org.eclipse.draw2d.geometry.Dimension(").append(((Dimension)instanceValue).width).append(",").append(((Dimension)instanceValue).height).append(")").toString(); //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Rectangle) {
          return new StringBuilder().append("org.eclipse.draw2d.geometry.Rectangle(").append(((Rectangle)instanceValue).x).append(",").append(((Rectangle)instanceValue).y).append(",").append(((Rectangle)instanceValue).width).append(",").append(((Rectangle)instanceValue).height).append(")").toString(); //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Float) {
          return new StringBuilder().append("java.lang.Float(").append(instanceValue.toString()).append(")").toString();       //$NON-NLS-1$//$NON-NLS-2$
        }
        else if (instanceValue instanceof Double) {
          return new StringBuilder().append("java.lang.Double(").append(instanceValue.toString()).append(")").toString();       //$NON-NLS-1$//$NON-NLS-2$
        }
        //
        // Lists!
        // Two types of Lists can be serialized: String Lists and Rectangles Lists. It is important to notice that it is not possible
        // to put the string serialization of the Rectangle object inside lists.
        //
        else if (instanceValue instanceof List) {
            // Two separate passes test whether every element is a String and whether every element
            // is a Rectangle. An empty list passes both, takes the string branch, and becomes
            // "java.util.List()", which parses back to an empty list.
            boolean isStringList = true;
            boolean isRectangles = true;
            for (Iterator iter = ((List)instanceValue).iterator(); iter.hasNext();) {
                if (!(iter.next() instanceof String)) {
                    isStringList = false;
                    break;
                }
            }
            for (Iterator iter = ((List)instanceValue).iterator(); iter.hasNext();) {
                if (!((iter.next() instanceof Rectangle))) {
                    isRectangles = false;
                    break;
                }
            }
            // The strings are joined with commas and no escaping. The parser splits them on
            // commas, or on "]," when that occurs, so commas inside an element survive only in the
            // "]," form.
            if (isStringList == true) {
                StringBuffer str = new StringBuffer();
                str.append("java.util.List(");  //$NON-NLS-1$
                for (int i = 0; i < ((List)instanceValue).size(); i++) {
                    if (((List)instanceValue).get(i) instanceof String) {
                        if (i > 0) {
                            str.append(",");  //$NON-NLS-1$
                        }
                        str.append((String)(((List)instanceValue).get(i)));
                    }
                }
                str.append(")");  //$NON-NLS-1$
                return str.toString();
            }
            // Each rectangle is converted recursively and joined with commas. Two rectangles
            // produce
            // "java.util.List(org.eclipse.draw2d.geometry.Rectangle(1,1,1,1),org.eclipse.draw2d.geometry.Rectangle(2,2,2,2))",
            // which the parser splits on "),".
            if (isRectangles == true) {
                StringBuffer str = new StringBuffer();
                str.append("java.util.List(");  //$NON-NLS-1$
                for (int i = 0; i < ((List)instanceValue).size(); i++) {
                    if (((List)instanceValue).get(i) instanceof Rectangle) {
                        if (i > 0) {
                            str.append(",");   //$NON-NLS-1$
                        }                    
                        str.append(convertJavaObjectToString(eDataType, ((List)instanceValue).get(i)));
                    }
                }
                str.append(")");  //$NON-NLS-1$
                return str.toString();
            }
            // A list that mixes element types, or holds anything other than strings or rectangles,
            // gets the default conversion.
            return this.convertJavaObjectToStringGen(eDataType, instanceValue);
        }
        // Values of any other type, including null, get EFactoryImpl's default conversion.
        return this.convertJavaObjectToStringGen(eDataType, instanceValue);
    }    

}

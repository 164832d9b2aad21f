/*
 * Iterates the annotations of a given class type that are attached to a model element and to its
 * supertypes. At most one is taken per element: the first matching annotation. The element itself
 * is checked first, then each supertype in the depth-first order of SuperTypeIterator. The
 * iterator always holds one decorator ahead, so hasNext is a null test. A supertype reachable by
 * two paths is visited twice, so its decorator can appear twice.
 */
package com.ibm.btools.cef.gef.emf;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.resource.CefResourceBundleSingleton;
import com.ibm.btools.util.logging.LogHelper;

import java.util.Iterator;

import org.eclipse.emf.ecore.EModelElement;

public class ClassDecoratorIterator implements Iterator {
    private Class decoratorClass;
    /**
     * Lookahead: the decorator the next call to next returns; null means exhausted.
     */
    private Object nextDecorator;
    private SuperTypeIterator superTypeIterator;
    static final String COPYRIGHT = "\u00A9 Copyright Example Corporation 2003, 2010."; //$NON-NLS-1$
    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        if (nextDecorator!=null) {
            return true;
        } else {
            return false;
        }
    }
    /* (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    public Object next() {
        LogHelper.traceEntry(
                CommonPlugin.getDefault(),
                this,
                "next", //$NON-NLS-1$
                "no entry info", //$NON-NLS-1$
                "com.ibm.btools.cef");
        // Returns the lookahead and fetches its successor. After the last decorator, further calls
        // return null instead of throwing.
        Object returnDecorator = nextDecorator;
        nextDecorator = findNext();
        return returnDecorator;        
    }
    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        // Remove operation is not implemented
        throw new UnsupportedOperationException(CefResourceBundleSingleton.INSTANCE.getMessage("GEF00001S_remove_not_supported")+getClass().getName()); //$NON-NLS-1$
    }
    private Object findNext() {
        LogHelper.traceEntry(
                CommonPlugin.getDefault(),
                this,
                "findNext", //$NON-NLS-1$
                "no entry info", //$NON-NLS-1$
                "com.ibm.btools.cef");
        EModelElement superType;
        Object decorator=null;
        // Example: C extends B extends A, with decorators on C and A. The constructor finds C's.
        // The next call to next pulls B, finds nothing and recurses, then pulls A and returns A's.
        // One more call returns null. Recursion depth grows with each run of undecorated
        // supertypes.
        if (superTypeIterator!=null) {
            if (superTypeIterator.hasNext()) {
                superType = (EModelElement)superTypeIterator.next();
                decorator = findDecorator(superType);
                if (decorator==null) {
                    decorator = findNext();
                }
            }
        }
        return decorator;
    }
    protected Object findDecorator(EModelElement eClass) {
        if (LogHelper.isTraceEnabled())
            LogHelper.traceEntry(
                    CommonPlugin.getDefault(),
                    this,
                    "findDecorator", //$NON-NLS-1$
                    "eClass -->, " + eClass, //$NON-NLS-1$
                    "com.ibm.btools.cef");
        Object        next;
        Object        decorator=null;
        
        // Stops at the first annotation that is an instance of decoratorClass; later matches on
        // the same element are ignored.
        Iterator iterator = eClass.getEAnnotations().iterator();
        while (decorator==null && iterator.hasNext()) {
            next = iterator.next();
            if (decoratorClass.isInstance(next)) {
                decorator = next;
            }
        }
        
        return decorator;
    }
    public ClassDecoratorIterator(EModelElement eClass, Class decoratorClass) {
        this.decoratorClass = decoratorClass;
        // The supertype walk excludes the element itself, so the element is checked directly
        // first. SuperTypeIterator casts it to EClass.
        this.superTypeIterator = new SuperTypeIterator(eClass);
        this.nextDecorator = findDecorator(eClass);
        if (nextDecorator==null) {
            nextDecorator = findNext();
        }
    }
}

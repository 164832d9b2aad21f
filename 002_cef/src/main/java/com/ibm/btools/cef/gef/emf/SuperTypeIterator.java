package com.ibm.btools.cef.gef.emf;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.resource.CefResourceBundleSingleton;
import com.ibm.btools.util.logging.LogHelper;

import java.util.Iterator;
import java.util.Stack;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;

/**
 * Depth-first walk over the supertypes of a class, not including the class itself. Each returned
 * class pushes its direct supertypes, so for C extends B extends A the walk gives B, then A.
 */
public class SuperTypeIterator implements Iterator {
    private Stack pendingIterators;
    static final String COPYRIGHT = "\u00A9 Copyright Example Corporation 2003, 2010."; //$NON-NLS-1$
    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return !pendingIterators.isEmpty();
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
        EClass eClass = null;
        Object returnValue = null;
        // Calling next when hasNext is false fails on the empty stack.
        Iterator iterator = (Iterator)pendingIterators.peek();
        returnValue = eClass = (EClass)iterator.next();
        if (!iterator.hasNext()) {
            // An exhausted iterator is popped at once, so an empty stack means exactly that
            // nothing is left.
            pendingIterators.pop();
        }
        iterator = eClass.getESuperTypes().iterator();
        if (iterator.hasNext()) {
            pendingIterators.push(iterator);
        }
        return returnValue;
    }
    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove() {
         // Remove operation is not implemented
        throw new UnsupportedOperationException(CefResourceBundleSingleton.INSTANCE.getMessage("GEF00001S_remove_not_supported")+getClass().getName()); //$NON-NLS-1$
    }
    public SuperTypeIterator(EModelElement eClass) {
        pendingIterators = new Stack();
        // The argument must be an EClass, or the cast throws.
        Iterator iterator = ((EClass)eClass).getESuperTypes().iterator();
        if (iterator.hasNext()) {
            pendingIterators.push(iterator);
        }
    }
}

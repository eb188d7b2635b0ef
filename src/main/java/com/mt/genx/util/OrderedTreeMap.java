/*
 * TreeMap whose toString returns a name rather than its contents. The name defaults to "".
 */
package com.mt.genx.util;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class OrderedTreeMap extends TreeMap {
    private String name = "";

    /**
     * The size argument is ignored. The name goes through setName, so a null name leaves "".
     */
    public OrderedTreeMap(String _name , int size) {
        setName (_name);
    }
    
    public OrderedTreeMap(String _name) {
        name = _name;	
    }
    
    /**
     * The size is ignored, so this builds an empty, unnamed map.
     */
    public OrderedTreeMap(int size) {
        	
    }
    
    public OrderedTreeMap() {
    }
    
    /**
     * Copies the given mappings, but the name stays "".
     */
    public OrderedTreeMap(Map m) {
        super (m);
    }
    
    public OrderedTreeMap(SortedMap sm) {
        super (sm);
    }

    public void setName(String _name)
    {
        if (_name != null)
        {
            name = _name;
        }
    }
    
    public String toString() {
        return name;
    }
}

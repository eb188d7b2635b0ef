/*
 * HashMap whose toString returns a name instead of its entries. The name defaults to "". setName
 * ignores null, but the named constructors store whatever they are given.
 */
package com.mt.genx.util;

import java.util.HashMap;

public class NamedMap extends HashMap {
    private String name = "";

    public NamedMap(String _name , int size) {
        super(size);
        name = _name;	
    }
    
    public NamedMap(String _name) {
        name = _name;	
    }
    
    public NamedMap(int size) {
        super(size);	
    }
    
    public NamedMap() {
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

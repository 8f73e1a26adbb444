/*
 * Keeps a running area of the polygon traced by points that are added one at a time. addPoint
 * stores each point as a HullVertex holding its offset from the first point and from the previous
 * point. It keeps the chain in a stack, where a point in line with the previous edge replaces the
 * top. Each new fan triangle from the first point adds to an accumulated signed value, and half of
 * that value gives the area. reset clears the state for a new trace.
 */
package com.valledor.util;

import java.util.Stack;

public class VariedConvexHullArea {
    /**
     * This is the most recently added vertex, even when it replaced a stack entry; its
     * vectorFromLastPt is the previous edge used in the collinearity test.
     */
    private VariedConvexHullArea.HullVertex _last_pt;
    private VariedConvexHullArea.HullVertex _start_pt;
    private double _area;
    /**
     * Holds the sign of the first non-zero turn, and stays NaN until one occurs.
     */
    private double _direction;
    private Stack<HullVertex> VertexStack;
    public VariedConvexHullArea() {
        this.VertexStack = new Stack<>();
        this._area = 0.0D;
        this._last_pt = null;
        this._start_pt = null;
        this._direction = Double.NaN;
    }
    
    public void reset() {
        this._area = 0.0D;
        this._last_pt = null;
        this._start_pt = null;
        this._direction = Double.NaN;
        this.VertexStack.clear();
    }
    
    /**
     * Returns half the absolute accumulated cross-product sum, in the squared units of the input
     * coordinates; it stays 0 until three non-collinear points exist.
     */
    public double getArea() {
        return this._area;
    }
    
    /**
     * Multiplies by the mu-per-square-metre factor, so an area of 1000 gives 1.5; the result is in
     * mu only when the coordinates are in metres.
     */
    public double getAreaInMu() {
        return this._area * 0.0015D;
    }
    
    public double addPoint(double x, double y) {
        VariedConvexHullArea.HullVertex vertex = new VariedConvexHullArea.HullVertex(x, y);
        // The first point becomes the start, and its own vectorFromStartPt stays null because its
        // constructor ran while _start_pt was still null.
        if(this._start_pt == null) {
            this._start_pt = vertex;
        }
        VariedConvexHullArea.Vector vector_from_last_pt = null;
        VariedConvexHullArea.Vector vector_from_begin_pt = null;
        if(this._last_pt != null) {
            // vector_from_begin_pt is the previous vertex's incoming edge. vector_from_last_pt is
            // the new edge, which is also stored on the new vertex.
            vector_from_begin_pt = this._last_pt.vectorFromLastPt;
            vector_from_last_pt = vertex.vectorFrom(this._last_pt.vertex);
        }
        this._last_pt = vertex;
        // The first two points only fill the stack, because no area exists yet.
        if(this.VertexStack.size() < 2) {
            this.VertexStack.push(vertex);
            return this._area;
        } else {
            if(vector_from_begin_pt != null) {
                double direction = GeoHelper.crossProduct(vector_from_begin_pt.x, vector_from_begin_pt.y,
                        vector_from_last_pt.x, vector_from_last_pt.y);
                // The bit comparison matches only positive zero. An exactly collinear or repeated
                // point removes the top vertex and re-bases the new vertex's edge on the vertex
                // beneath, so the next turn test sees the merged edge.
                if(Double.doubleToLongBits(direction) == 0L) {
                    // 共线：用新点替换栈顶点
                    this.VertexStack.pop();
                    vertex.vectorFrom(this.VertexStack.peek().vertex);
                    this.VertexStack.push(vertex);
                } else if(Double.isNaN(this._direction)) {
                    this._direction = Math.signum(direction);
                    this.VertexStack.push(vertex);
                } else {
                    this.VertexStack.push(vertex);
                }
                
                int s = this.VertexStack.size();
                // Stack index s-2 is at least 1 here, so both vertices have a vectorFromStartPt;
                // each step adds the triangle formed by the start, old and new vertices.
                if(s > 2) {
                    HullVertex vt_new = this.VertexStack.get(s - 1);
                    HullVertex vt_old = this.VertexStack.get(s - 2);
                    VariedConvexHullArea.Vector vector_s_00 = vt_new.vectorFromStartPt;
                    VariedConvexHullArea.Vector vector_s_01 = vt_old.vectorFromStartPt;
                    // 累加以起点为原点的有向面积（叉积之和为面积的两倍）
                    vt_new.directedArea = vt_old.directedArea + GeoHelper.crossProduct(vector_s_01.x, vector_s_01.y,
                            vector_s_00.x, vector_s_00.y);
                    // Because directedArea builds on the vertex below, a replaced top vertex is
                    // recomputed from that vertex and not from the removed one.
                    this._area = Math.abs(vt_new.directedArea) / 2.0D;
                }
            }
            
            return this._area;
        }
    }
    
    private class Vector {
        double x;
        double y;
        
        public Vector(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
    
    /**
     * Holds one point, the doubled signed area accumulated up to it, and its offsets from the
     * start and from the previous point.
     */
    private class HullVertex {
        GeoHelper.Pt vertex;
        double directedArea;
        VariedConvexHullArea.Vector vectorFromStartPt;
        VariedConvexHullArea.Vector vectorFromLastPt;
        
        public HullVertex(double x, double y) {
            this.vertex = new GeoHelper.Pt(x, y);
            this.directedArea = 0.0D;
            this.vectorFromLastPt = null;
            // The offset from the start is fixed when the vertex is constructed.
            if(VariedConvexHullArea.this._start_pt != null) {
                this.vectorFromStartPt = VariedConvexHullArea.this.new Vector(x - VariedConvexHullArea.this._start_pt.vertex.x,
                        y - VariedConvexHullArea.this._start_pt.vertex.y);
            }
            
        }
        
        /**
         * Overwrites the stored incoming edge, which addPoint relies on when it re-bases a
         * collinear point.
         */
        public VariedConvexHullArea.Vector vectorFrom(GeoHelper.Pt last_pt) {
            this.vectorFromLastPt = VariedConvexHullArea.this.new Vector(this.vertex.x - last_pt.x,
                    this.vertex.y - last_pt.y);
            return this.vectorFromLastPt;
        }
    }
}

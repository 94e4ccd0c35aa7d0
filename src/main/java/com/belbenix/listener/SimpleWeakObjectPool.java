/*
 * Keeps at most size objects as weak references in a stack, so the garbage collector may still
 * reclaim them. put pushes onto the top, get pops the most recent, and clearPool empties the
 * stack. curPointer is the index of the top slot, or -1 when the stack is empty.
 */
package com.belbenix.listener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 基于弱引用的简单对象池，只能缓存当前的池大小的成员
 * WeakReference在调用者没有强引用的时候，对象可以被垃圾回收器回收。
 * 用法如下：
 *    SimpleWeakObjectPool pool = new SimpleWeakObjectPool();
 *    pool.put(15);//利用int的自动装箱，它只存储Integer类型
 *    Integer i = (Integer)pool.get();//从缓存中读数据
 */

public final class SimpleWeakObjectPool<T>{

    private WeakReference<T>[] objsPool;
    private int curPointer = -1;
    private int size ;

    /**
     * @param size  缓存大小
     */
    public SimpleWeakObjectPool(int size){
        this.size = size;

        // A generic array cannot be created directly, so it is made by reflection and cast.
        objsPool = (WeakReference<T>[])Array.newInstance(WeakReference.class,size);
    }

    /**
     * 默认缓存5个成员
     */
    public SimpleWeakObjectPool(){
        this( 5);
    }

    /**
     * 从Pool中获得一个成员
     * 成员是通过弱引用的方式进行缓存的
     *
     * @return 缓存的成员，池为空或已被回收时返回null
     */
    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length)
            return null;

        // Pops the top slot; with size 5 and three puts, curPointer is 2 and this returns the
        // third object.
        T obj = objsPool[curPointer].get();

        // Clearing the slot lets the reference itself be dropped; the pop still happens even when
        // the referent was collected and null is returned.
        objsPool[curPointer] = null;

        curPointer--;

        return obj;
    }

    /**
     * 向 Pool 中添加一个成员，如果该Pool已经包含了最大期数的缓存，那之间将返回false，不再进行缓存
     *
     * @param obj
     * @return true: 成员被添加进该Pool，false：failed
     */
    public synchronized boolean put(T obj) {
        // Full once the top index reaches length - 1; for size 5, a sixth put is refused.
        if ((curPointer != -1) && (curPointer >= objsPool.length - 1)){
            return false;
        }

        curPointer++;
        objsPool[curPointer] = new WeakReference<>(obj);

        return true;
    }

    /**
     * 清空Pool
     */
    public void clearPool() {
        for (int i = 0 ; i < objsPool.length ; i++){
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }

        curPointer = -1;
    }

    /**
     * 返回Pool的最大缓存大小
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}

/*
 * Eagerly created singleton that holds a fixed thread pool with twice the number of available
 * processors; addTask queues a Runnable on it.
 */
package com.belbenix.im;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private ExecutorService service;
    private static final ThreadPool manager=new ThreadPool();

    private ThreadPool(){
        int count= Runtime.getRuntime().availableProcessors();
        service=Executors.newFixedThreadPool(count*2);
    }

    public static ThreadPool getInstance(){
        return manager;
    }

    public void addTask(Runnable task){
        service.execute(task);
    }

}

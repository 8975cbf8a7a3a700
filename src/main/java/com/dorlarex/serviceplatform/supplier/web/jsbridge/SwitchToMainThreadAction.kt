/*
 * Runs the wrapped block directly, on whatever thread calls run.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

/**
 * @ClassName: SwitchToMainThreadAction
 * @Description: 执行传入的代码块
 */
class SwitchToMainThreadAction(
    private val block:()->Unit
){
    suspend fun run(){
        block.invoke()
    }
}

package com.calbedor.oliveipn.transport

/**
 * Empty class: it declares no members and holds no state.
 */
class Test1 {

}

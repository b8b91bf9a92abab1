/*
 * The ObverelDevice plugin that MainActivity registers; the tree calls none of its members.
 */
package com.obverel.mystiktv.device

import com.getcapacitor.Plugin
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "ObverelDevice")
class ObverelDevicePlugin : Plugin()

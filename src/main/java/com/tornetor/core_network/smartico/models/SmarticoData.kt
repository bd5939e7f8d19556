/*
 * A serializable sealed data model whose one variant carries two integer identifiers.
 */
package com.tornetor.core_network.smartico.models

import java.io.Serializable

sealed class SmarticoData :
    Serializable {

    data class SawGame(
        val cid: Int,
        val saw_template_id: Int
    ) : SmarticoData()
}

package com.synovex.mobile

import android.app.Application
import android.net.Uri
import android.provider.DocumentsContract
import com.synovex.mobile.features.saf.SafUris
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafUrisTest {
    @Test
    fun treeUriBecomesTheDocumentUriOfItsRoot() {
        val tree = DocumentsContract.buildTreeDocumentUri("com.example.docs", "root:Scans")
        val root = SafUris.toDocumentUri(tree.toString())!!
        // The tree's document id must survive into the root's document URI.
        assertEquals("root:Scans", DocumentsContract.getDocumentId(root))
        val child = DocumentsContract.buildDocumentUriUsingTree(tree, "root:Scans/a.pdf")
        assertEquals(child, SafUris.toDocumentUri(child.toString()))
        assertEquals(Uri.parse("file:///x"), SafUris.toDocumentUri("file:///x"))
    }
}

/*
 * Tests SolidFoodModel's suspend calls from Java against a live server whose base URL is the
 * fushi.server system property. Each call is driven to completion with runBlocking. The first
 * recipe of a listing supplies the id for the detail, collect, uncollect and goods calls. The test
 * then points ServiceFactory at an empty local HttpServer to see how an HTTP 404 and a refused
 * connection come back. useServer both swaps the property and clears the factory, and the finally
 * block restores the old URL so later tests reach the original server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleReq;
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes;
import com.dorrotor.base_lib.net.req.solidfood.OtherTagListReq;
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListReq;
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListRes;
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListReq;
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes;
import com.dorrotor.base_lib.net.req.solidfood.RecipeDetailReq;
import com.dorrotor.base_lib.net.req.solidfood.RecipeItemReq;
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes;
import com.dorrotor.base_lib.net.res.solidfood.TagListRes;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.service.BaseListResponse;
import com.ralvavan.fushi.service.HttpResponse;
import com.ralvavan.fushi.service.ServiceFactory;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class SolidFoodModelTest extends AppTest {

    @Test
    public void callsAnswerWithTheServersDataAnHttpStatusOrCodeZero() throws Exception {
        HttpResponse<BaseListResponse<TagListRes>> list =
                call(c -> SolidFoodModel.INSTANCE.queryOtherTagList(new OtherTagListReq(1, 1, null), c));
        // The response's data is a BaseListResponse, whose own data is the list of tags.
        TagListRes first = list.getData().getData().get(0);
        HttpResponse<RecipeDetailRes> detail =
                call(c -> SolidFoodModel.INSTANCE.queryRecipeById(new RecipeDetailReq(first.getId()), c));
        // Casting the boxed code to int makes assertEquals(long, long) apply. Otherwise an int
        // against an Integer is ambiguous with assertEquals(Object, Object).
        assertEquals(10000, (int) detail.getErrorCode());
        assertEquals(first.getTitle(), detail.getData().getTitle());
        // The add and delete below assume the recipe starts uncollected.
        assertFalse(detail.getData().isCollect());

        // Collecting the named recipe and dropping it again, as its detail then reports.
        HttpResponse<Boolean> changed = call(c -> SolidFoodModel.INSTANCE.addRecipeItem(new RecipeItemReq(first.getId()), c));
        // True means the collection actually changed.
        assertTrue(changed.getData());
        detail = call(c -> SolidFoodModel.INSTANCE.queryRecipeById(new RecipeDetailReq(first.getId()), c));
        assertTrue(detail.getData().isCollect());
        // Dropping the recipe again restores its starting state, so a rerun against the same
        // server still finds it uncollected.
        changed = call(c -> SolidFoodModel.INSTANCE.deleteRecipeItem(new RecipeItemReq(first.getId()), c));
        assertTrue(changed.getData());
        detail = call(c -> SolidFoodModel.INSTANCE.queryRecipeById(new RecipeDetailReq(first.getId()), c));
        assertFalse(detail.getData().isCollect());

        // The goods of the named recipe (南瓜泥: its 研磨碗), and none for 蛋黄泥 (1005).
        HttpResponse<List<QueryRecommendGoodsListRes>> goods =
                call(c -> SolidFoodModel.INSTANCE.queryRecommendGoodsList(new QueryRecommendGoodsListReq(first.getId()), c));
        assertEquals(1, goods.getData().size());
        assertEquals(90001L, (long) goods.getData().get(0).getGoodsId());
        HttpResponse<QueryRecipeGoodsListRes> recipeGoods =
                call(c -> SolidFoodModel.INSTANCE.queryRecipeGoodsList(new QueryRecipeGoodsListReq(first.getId()), c));
        // queryRecipeGoodsList expects the same goods, wrapped in a goodsVos list.
        assertEquals(90001L, (long) recipeGoods.getData().getGoodsVos().get(0).getGoodsId());
        goods = call(c -> SolidFoodModel.INSTANCE.queryRecommendGoodsList(new QueryRecommendGoodsListReq(1005L), c));
        assertTrue(goods.getData().isEmpty());
        recipeGoods = call(c -> SolidFoodModel.INSTANCE.queryRecipeGoodsList(new QueryRecipeGoodsListReq(1005L), c));
        assertTrue(recipeGoods.getData().getGoodsVos().isEmpty());

        // An HTTP server that serves no path answers 404; once it is stopped its port is closed.
        String server = System.getProperty("fushi.server");
        // Port 0 lets the system pick a free port. No context is created, so every path is
        // unserved.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.start();
        try {
            useServer("http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            HttpResponse<DetailedTitleRes> notFound = call(c -> SolidFoodModel.INSTANCE.queryDetailedTitle(new DetailedTitleReq(), c));
            // The HTTP status itself is expected as errorCode, with no data.
            assertEquals(404, (int) notFound.getErrorCode());
            assertNull(notFound.getData());

            empty.stop(0);
            HttpResponse<DetailedTitleRes> unreachable = call(c -> SolidFoodModel.INSTANCE.queryDetailedTitle(new DetailedTitleReq(), c));
            // Code 0 and an empty message are expected when no HTTP answer reaches the model at
            // all.
            assertEquals(0, (int) unreachable.getErrorCode());
            assertEquals("", unreachable.getErrorMessage());
            assertNull(unreachable.getData());
        } finally {
            // Stopping here as well covers an assertion that fails before the stop at 258.
            empty.stop(0);
            // Restoring also clears the factory, so the services are rebuilt for the saved URL.
            useServer(server);
        }
    }

    /** ServiceFactory builds its services on first use from the fushi.server setting of that moment. */
    private static void useServer(String baseUrl) {
        System.setProperty("fushi.server", baseUrl);
        ServiceFactory.clear();
    }

    private static <T> HttpResponse<T> call(Function1<Continuation<? super HttpResponse<T>>, Object> suspendCall)
            throws InterruptedException {
        // runBlocking blocks the test thread until the suspend call finishes. From Java a Kotlin
        // suspend function takes its Continuation as an extra last argument, so the block's
        // continuation is passed straight to it.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> suspendCall.invoke(c));
    }
}

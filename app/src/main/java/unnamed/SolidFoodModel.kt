/*
 * A stateless singleton of suspend functions, one per solid-food endpoint, each forwarding its
 * request to the service from ServiceFactory and returning what handleResult builds around that
 * call. Every method takes a nullable request and force-unwraps it inside the handleResult block,
 * so the unwrap runs within the wrapped code. The methods keep no mutable state between calls and
 * need no call order.
 */
package unnamed

import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleReq
import com.dorrotor.base_lib.net.req.solidfood.OtherTagListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeDetailReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeItemReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeRecommendListReq
import com.dorrotor.base_lib.net.req.solidfood.TagListReq
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagListRes
import com.dorrotor.base_lib.net.res.solidfood.TagListRes
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.ralvavan.fushi.service.BaseListResponse
import com.ralvavan.fushi.service.HttpResponse
import com.ralvavan.fushi.service.ServiceFactory
import com.ralvavan.fushi.service.SolidFoodService
import com.ralvavan.fushi.service.handleResult

object SolidFoodModel {
    val TAG = "SolidFoodModel"

    /**
     * 查询食谱详情
     */
    suspend fun queryRecipeById(req: RecipeDetailReq?): HttpResponse<RecipeDetailRes?> {
        return handleResult {
            // The service is fetched from the factory on every call, inside the handleResult
            // block, rather than kept in a field of this object. The lookup is therefore part of
            // the wrapped call.
            // A null req throws here, inside handleResult, and comes back as code 0 with null data.
            ServiceFactory.getServiceFactory().solidFoodService.queryRecipeById(req!!)
        }
    }

    /**
     * Unlike queryOtherTagList and queryRecipeRecommendList, which use BaseListResponse, this
     * result is typed with the service's own nested SolidFoodListResponse, so callers read the tag
     * list through that wrapper.
     */
    suspend fun queryTagList(req: TagListReq?): HttpResponse<SolidFoodService.SolidFoodListResponse<TagListRes>> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.queryTagList(req!!)
        }
    }

    suspend fun queryOtherTagList(req: OtherTagListReq?): HttpResponse<BaseListResponse<TagListRes>> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.queryOtherTagList(req!!)
        }
    }

    suspend fun queryRecipeRecommendList(req: RecipeRecommendListReq?): HttpResponse<BaseListResponse<SolidDetailTagListRes>> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.queryRecipeRecommendList(req!!)
        }
    }

    /**
     * The payload is a bare List with nullable elements rather than a list wrapper, so callers
     * must skip or handle null entries themselves.
     */
    suspend fun queryRecommendGoodsList(req: QueryRecommendGoodsListReq?): HttpResponse<List<QueryRecommendGoodsListRes?>> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.queryRecommendGoodsList(req!!)
        }
    }

    /**
     * The data type is nullable, so a call that completes can still carry no title object.
     */
    suspend fun queryDetailedTitle(req: DetailedTitleReq?): HttpResponse<DetailedTitleRes?> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.queryDetailedTitle(req!!)
        }
    }

    /**
     * Forwards to the service's addItem and takes the same RecipeItemReq type as deleteRecipeItem,
     * so one request object can be built for either action. The Boolean is the service's own
     * answer, passed through.
     */
    suspend fun addRecipeItem(req: RecipeItemReq?): HttpResponse<Boolean> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.addItem(req!!)
        }
    }

    /**
     * Mirror of addRecipeItem, forwarding the same request type to the service's deleteItem.
     */
    suspend fun deleteRecipeItem(req: RecipeItemReq?): HttpResponse<Boolean> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.deleteItem(req!!)
        }
    }

    /**
     * Differs from queryRecommendGoodsList in request type and in returning one nullable result
     * object instead of a list.
     */
    suspend fun queryRecipeGoodsList(req: QueryRecipeGoodsListReq?): HttpResponse<QueryRecipeGoodsListRes?> {
        return handleResult {
            ServiceFactory.getServiceFactory().solidFoodService.queryRecipeGoodsList(req!!)
        }
    }
}

// Stand-in for the store's back-end: seed data and the in-memory state of terminals, tokens,
// users, sellers, clients, products and stock, pre-sales with their items, and shelf (e-commerce)
// pre-sales, with the routes that serve them.
package server;

import static server.StubServer.bool;
import static server.StubServer.child;
import static server.StubServer.dec;
import static server.StubServer.digits;
import static server.StubServer.list;
import static server.StubServer.money;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.put;
import static server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.StubServer.Fail;
import server.StubServer.Reply;
import server.StubServer.Req;

final class Store {

    /** Logged-in user on a terminal, found by its token. */
    static final class Session {
        final String token;
        final JsonObject user;
        final String terminal;
        final String storeId;

        Session(String token, JsonObject user, String terminal, String storeId) {
            this.token = token;
            this.user = user;
            this.terminal = terminal;
            this.storeId = storeId;
        }

        int userCode() {
            return num(user, "codigo", 0);
        }
    }

    /** One size of a reference (or a kit, or a kit variation), found by its barcode. */
    record Sku(JsonObject product, String barcode, String size, String description, boolean kit, boolean variation) {
        String reference() {
            return str(product, "referencia");
        }

        BigDecimal price() {
            return money(dec(product, "preco"));
        }
    }

    static final class Item {
        int seq;
        Sku sku;
        int qtd;
        BigDecimal original;
        BigDecimal sold;
        BigDecimal discount;
        int sellerCode;
        String sellerName;
        int authorizer;
        boolean gift;

        BigDecimal total() {
            return money(sold.multiply(BigDecimal.valueOf(qtd)));
        }

        BigDecimal grossTotal() {
            return money(original.multiply(BigDecimal.valueOf(qtd)));
        }

        String description() {
            return sku.variation() ? sku.description() : str(sku.product(), "descricao");
        }

        JsonObject json() {
            return obj("codBarra", sku.barcode(), "qtdItem", qtd, "valorOriginal", original, "valorRealizado", sold,
                    "codVendedor", sellerCode, "numSeqPreVendaItem", seq, "descricao", description(),
                    "tamanho", sku.size(), "valDesconto", discount.setScale(2, RoundingMode.HALF_UP),
                    "nomeVendedor", sellerName, "referencia", sku.reference(), "total", total(),
                    "kit", sku.kit() || sku.variation(), "qtdCupomTroca", 0);
        }
    }

    static final class PreSale {
        int numSeq;
        int clientCode;
        Integer modality;
        int numPreVenda;
        boolean open = true;
        String terminal;
        String storeId;
        int userCode;
        int nextItem = 1;
        final List<Item> items = new ArrayList<>();
        JsonObject shelf;
        int nextShelfItem = 1;
        JsonObject pendingPayment;

        BigDecimal total() {
            return money(items.stream().map(Item::total).reduce(BigDecimal.ZERO, BigDecimal::add));
        }
    }

    final JsonObject seed;
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> terminals = new LinkedHashMap<>();
    final List<JsonObject> users;
    final List<JsonObject> sellers;
    final List<JsonObject> clients;
    final List<JsonObject> credits;
    final List<JsonObject> shelfSkus;
    final Map<String, Sku> skus = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, Map<String, Integer>> stock = new HashMap<>();
    final Set<String> activated = new HashSet<>();
    final Map<String, String> devices = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, PreSale> preSales = new LinkedHashMap<>();
    final Map<String, String> contingency = new HashMap<>();
    int nextPreSale;
    int nextClient;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject s : objects(list(seed, "lojas"))) stores.put(str(s, "id"), s);
        for (JsonObject t : objects(list(seed, "terminais"))) {
            terminals.put(str(t, "numero"), t);
            if (bool(t, "ativado")) activated.add(str(t, "numero"));
        }
        users = objects(list(seed, "usuarios"));
        sellers = objects(list(seed, "vendedores"));
        clients = objects(list(seed, "clientes").deepCopy());
        credits = objects(list(seed, "creditos").deepCopy());
        shelfSkus = objects(list(seed, "prateleira").deepCopy());
        for (JsonObject p : objects(list(seed, "produtos"))) {
            products.put(str(p, "referencia").toUpperCase(Locale.ROOT), p);
            boolean kit = p.has("variacoes");
            for (JsonObject size : objects(list(p, "tamanhos"))) addSku(p, size, kit, false);
            for (JsonObject v : objects(list(p, "variacoes"))) addSku(p, v, false, true);
        }
        nextPreSale = num(seed, "proximaPreVenda", 1001);
        nextClient = num(seed, "proximoCodigoCliente", 100);
        for (JsonObject s : objects(list(seed, "preVendas"))) seedPreSale(s);
    }

    private void addSku(JsonObject product, JsonObject size, boolean kit, boolean variation) {
        String barcode = str(size, "codBarra");
        skus.put(barcode, new Sku(product, barcode, str(size, "tamanho"),
                str(size, "descricao", str(product, "descricao")), kit, variation));
        Map<String, Integer> perStore = new HashMap<>();
        JsonObject seedStock = child(size, "estoque");
        if (seedStock != null) for (String store : seedStock.keySet()) perStore.put(store, seedStock.get(store).getAsInt());
        stock.put(barcode, perStore);
    }

    private void seedPreSale(JsonObject s) {
        PreSale ps = new PreSale();
        ps.numSeq = s.has("numSeqPreVenda") ? num(s, "numSeqPreVenda", 0) : nextPreSale++;
        ps.clientCode = num(s, "codCliente", 1);
        ps.storeId = str(s, "loja", "1");
        ps.terminal = str(s, "terminal", "1");
        ps.userCode = num(s, "codVendedor", 1);
        preSales.put(ps.numSeq, ps);
        for (JsonObject i : objects(list(s, "itens"))) {
            Sku sku = sku(str(i, "codBarra"));
            Item item = newItem(sku, num(i, "qtd", 1), BigDecimal.ZERO, ps.userCode);
            item.seq = ps.nextItem++;
            ps.items.add(item);
            move(sku.barcode(), ps.storeId, -item.qtd);
        }
    }

    void routes(StubServer s) {
        s.open("POST", "api/Usuario/terminal", this::activate);
        s.open("POST", "api/Usuario", this::login);
        s.route("GET", "api/configuracao/{terminal}", this::terminalConfig);
        s.route("GET", "api/Usuario", r -> sellers());
        s.route("GET", "api/Usuario/fotoasync/{id}", r -> picture(seller(StubServer.toInt(r.p("id"), "id")) != null, r.p("id")));
        s.route("GET", "api/Cliente/{filtro}/{qtd}/{pagina}", this::searchClients);
        s.route("GET", "api/Cliente/cpf/{cpf}", this::clientByCpf);
        s.route("POST", "api/Cliente", r -> saveClient(r, true));
        s.route("PUT", "api/Cliente", r -> saveClient(r, false));
        s.route("GET", "api/Cliente/cep/{cep}", this::cep);
        s.route("GET", "api/Cliente/{id}", r -> clientOr404(r.pi("id")));
        s.route("GET", "api/Cliente/creditos/detalhar/{id}", r -> creditsOf(r.pi("id")));
        s.route("GET", "api/Cliente/creditos/total/{id}", r -> creditTotal(r.pi("id")));
        s.route("GET", "api/Venda/modalidades", r -> list(seed, "modalidades"));
        s.route("GET", "api/Venda/prevendas", this::listPreSales);
        s.route("POST", "api/Venda/{codCliente}", this::createPreSale);
        s.route("POST", "api/Venda/{codCliente}/{modalidade}", this::createPreSale);
        s.route("DELETE", "api/Venda/{numSeq}", this::deletePreSale);
        s.route("PUT", "api/Venda/{numSeq}/{numPreVenda}", this::setPreSaleCode);
        s.route("GET", "api/Venda/items/{numSeq}", r -> itemsJson(openPreSale(r.pi("numSeq"))));
        s.route("POST", "api/Venda/item", r -> saveItem(r, true));
        s.route("PUT", "api/Venda", r -> saveItem(r, false));
        s.route("PUT", "api/Venda/cancelaitem/{numSeq}/{item}", this::removeItem);
        s.route("GET", "api/Produto/filtro/{filtro}/{qtd}/{pagina}", this::searchProducts);
        s.route("GET", "api/Produto/consulta/{codBarra}", r -> productJson(sku(r.p("codBarra")), r.session.storeId));
        s.route("GET", "api/Produto/detalhe/{referencia}", r -> productDetail(r.p("referencia"), r.session.storeId));
        s.route("GET", "api/Venda/foto/{referencia}", r -> picture(products.containsKey(r.p("referencia").toUpperCase(Locale.ROOT)), r.p("referencia")));
        s.route("GET", "api/estoque/grupo/{referencia}", this::stockByStore);
        s.open("GET", "api/pre-vendas/externo/{id}", this::externalPreSale);
        s.route("GET", "api/vndecommerce/validarflgecommerce", r -> Boolean.parseBoolean(System.getProperty("stub.server.shelf", "false")));
        s.route("POST", "api/vndecommerce/buscarproduto/{sku}", r -> shelfProduct(shelfSku(r.p("sku"))));
        s.route("POST", "api/vndecommerce/salvarvndecommerce", this::saveShelfPreSale);
        s.route("POST", "api/vndecommerce/item", r -> addShelfItem(openPreSale(num(r.obj(), "numSeqPreVenda", 0)), r.obj()));
        s.route("GET", "api/vndecommerce/getbyid/{id}", r -> shelfJson(preSales.get(r.pi("id"))));
        s.route("PUT", "api/VndEcommerce/alterar/{numSeq}", this::editShelfItem);
        s.route("DELETE", "api/vndecommerce/deleteitem/{numSeq}/{item}", this::deleteShelfItem);
    }

    // ---------------------------------------------------------------- terminals, login, sessions

    Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    Session newSession(JsonObject user, String terminal) {
        Session s = new Session(UUID.randomUUID().toString(), user, terminal, str(terminals.get(terminal), "loja", "1"));
        sessions.put(s.token, s);
        return s;
    }

    JsonObject store(String id) {
        JsonObject s = stores.get(id);
        return s != null ? s : stores.values().iterator().next();
    }

    boolean contingencyOn(String terminal) {
        return contingency.containsKey(terminal);
    }

    private Object activate(Req r) {
        JsonObject b = r.obj();
        String terminal = str(b, "terminal", "").trim();
        String storeId = str(b, "identificador", "").trim();
        JsonObject t = terminals.get(terminal);
        if (t == null) throw new Fail(404, "Terminal " + terminal + " não cadastrado");
        if (!storeId.isEmpty() && !stores.containsKey(storeId)) throw new Fail(404, "Loja " + storeId + " não encontrada");
        if (!storeId.isEmpty() && !storeId.equals(str(t, "loja")))
            throw new Fail(400, "O terminal " + terminal + " não pertence à loja " + storeId);
        activated.add(terminal);
        devices.put(terminal, str(b, "idMobile", ""));
        return obj("terminal", terminal, "loja", str(t, "loja"), "ativado", true);
    }

    private Object login(Req r) {
        JsonObject b = r.obj();
        String login = str(b, "login", "").trim();
        JsonObject user = users.stream().filter(u -> login.equalsIgnoreCase(str(u, "login"))).findFirst().orElse(null);
        if (user == null || !str(user, "senha", "").equals(str(b, "senha"))) throw new Fail(401, "Usuário ou senha inválidos");
        if ("S".equals(str(user, "demitido"))) throw new Fail(401, "Usuário desligado");
        String terminal = r.header("terminal");
        if (!terminals.containsKey(terminal)) throw new Fail(400, "Terminal " + terminal + " não cadastrado");
        if (!activated.contains(terminal)) throw new Fail(400, "Terminal " + terminal + " não está ativado");
        Session s = newSession(user, terminal);
        JsonObject store = store(s.storeId);
        return obj("codigo", num(user, "codigo", 0), "demitido", "N", "nome", str(user, "nome"),
                "flgCupomTroca", bool(user, "flgCupomTroca"), "flgModalidadeVenda", str(user, "flgModalidadeVenda", "N"),
                "flgCodigoPreVendaManual", str(user, "flgCodigoPreVendaManual", "N"),
                "contingenciaOffLineAtivada", contingencyOn(terminal), "sat", "SAT".equals(str(store, "documentoFiscal")),
                "operadoraTefId", user.get("operadoraTefId"), "email", str(user, "email"), "token", s.token);
    }

    private Object terminalConfig(Req r) {
        JsonObject t = terminals.get(r.p("terminal"));
        if (t == null) throw new Fail(404, "Terminal " + r.p("terminal") + " não cadastrado");
        return obj("authKey", str(t, "authKey"), "checkoutMovel", bool(t, "checkoutMovel"),
                "terminal", str(t, "numero"), "loja", str(t, "loja"));
    }

    JsonObject user(int code) {
        return users.stream().filter(u -> num(u, "codigo", -1) == code).findFirst().orElse(null);
    }

    JsonObject seller(int code) {
        return sellers.stream().filter(u -> num(u, "codigo", -1) == code).findFirst().orElse(null);
    }

    String sellerName(int code) {
        JsonObject seller = seller(code), user = user(code);
        return seller != null ? str(seller, "nome") : user != null ? str(user, "nome") : "Vendedor " + code;
    }

    private Object sellers() {
        JsonArray out = new JsonArray();
        for (JsonObject s : sellers) out.add(obj("codigo", num(s, "codigo", 0), "nome", str(s, "nome"),
                "flgExibirMobile", str(s, "flgExibirMobile", "S")));
        return out;
    }

    /** A small square PNG (stands for a photo) for a known seller or reference, else 404. */
    private static Object picture(boolean known, String key) {
        if (!known) throw new Fail(404, "Foto não encontrada");
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new Fail(500, e.toString());
        }
        return new Reply(200, out.toByteArray(), "image/png");
    }

    // ---------------------------------------------------------------- clients, CEP, credits

    JsonObject client(int code) {
        return clients.stream().filter(c -> num(c, "codigo", -1) == code).findFirst().orElse(null);
    }

    private JsonObject clientOr404(int code) {
        JsonObject c = client(code);
        if (c == null) throw new Fail(404, "Cliente não encontrado");
        return c;
    }

    static String cpf(JsonObject client) {
        return digits(str(child(client, "dadosCliente"), "cpf"));
    }

    private Object searchClients(Req r) {
        String filter = r.p("filtro").trim().toLowerCase(Locale.ROOT);
        String filterDigits = digits(filter);
        int size = Math.max(1, StubServer.toInt(r.p("qtd"), "qtd"));
        int page = Math.max(0, StubServer.toInt(r.p("pagina"), "pagina"));
        List<JsonObject> found = clients.stream().filter(c -> str(c, "nome", "").toLowerCase(Locale.ROOT).contains(filter)
                || (!filterDigits.isEmpty() && filterDigits.length() == filter.length() && cpf(c).startsWith(filterDigits))).toList();
        JsonArray out = new JsonArray();
        found.stream().skip((long) page * size).limit(size).forEach(out::add);
        return out;
    }

    private Object clientByCpf(Req r) {
        String cpf = digits(r.p("cpf"));
        if (cpf.length() != 11) throw new Fail(400, "CPF inválido");
        for (JsonObject c : clients) if (cpf.equals(cpf(c))) return c;
        int code = nextClient++;
        return obj("codigo", code, "flgNew", true, "dadosCliente", obj("codigo", code, "cpf", cpf));
    }

    private Object saveClient(Req r, boolean create) {
        JsonObject b = r.obj().deepCopy();
        String name = str(b, "nome", "").trim();
        if (name.isEmpty()) throw new Fail(400, "Informe o nome do cliente");
        int code = num(b, "codigo", 0);
        JsonObject data = child(b, "dadosCliente");
        if (data == null) b.add("dadosCliente", data = new JsonObject());
        String cpf = digits(str(data, "cpf"));
        JsonObject existing = client(code);
        for (JsonObject c : clients)
            if (!cpf.isEmpty() && cpf.equals(cpf(c)) && c != existing) throw new Fail(400, "CPF já cadastrado para " + str(c, "nome"));
        b.remove("flgNew");
        if (create) {
            if (existing != null) throw new Fail(400, "Cliente " + code + " já cadastrado");
            if (code <= 0) code = nextClient++;
            b.addProperty("codigo", code);
            data.addProperty("codigo", code);
            clients.add(b);
        } else {
            if (existing == null) throw new Fail(404, "Cliente não encontrado");
            data.addProperty("codigo", code);
            clients.set(clients.indexOf(existing), b);
        }
        return obj("codigo", code);
    }

    private Object cep(Req r) {
        String cep = digits(r.p("cep"));
        for (JsonObject c : objects(list(seed, "ceps"))) if (cep.equals(str(c, "cep"))) return c;
        throw new Fail(404, "CEP não encontrado");
    }

    List<JsonObject> clientCredits(int code) {
        return credits.stream().filter(c -> num(c, "codCliente", -1) == code && dec(c, "valor").signum() > 0).toList();
    }

    BigDecimal creditTotal(int code) {
        return money(clientCredits(code).stream().map(c -> dec(c, "valor")).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private Object creditsOf(int code) {
        clientOr404(code);
        JsonArray out = new JsonArray();
        for (JsonObject c : clientCredits(code))
            out.add(obj("valor", money(dec(c, "valor")), "descricao", str(c, "descricao"), "data", str(c, "data")));
        return out;
    }

    /** Takes up to amount from the client's credits (oldest first); returns what was taken. */
    BigDecimal consumeCredits(int code, BigDecimal amount) {
        BigDecimal left = amount;
        for (JsonObject c : clientCredits(code)) {
            if (left.signum() <= 0) break;
            BigDecimal value = dec(c, "valor");
            BigDecimal used = value.min(left);
            c.addProperty("valor", money(value.subtract(used)));
            left = left.subtract(used);
        }
        return money(amount.subtract(left));
    }

    // ---------------------------------------------------------------- products and stock

    Sku sku(String barcode) {
        Sku sku = barcode == null ? null : skus.get(barcode.trim());
        if (sku == null) throw new Fail(404, "Produto não encontrado");
        return sku;
    }

    int stockOf(String barcode, String storeId) {
        Sku sku = skus.get(barcode);
        if (sku != null && sku.kit())
            return variations(sku.product()).stream().mapToInt(v -> stockOf(v.barcode(), storeId)).sum();
        return stock.getOrDefault(barcode, Map.of()).getOrDefault(storeId, 0);
    }

    void move(String barcode, String storeId, int delta) {
        stock.computeIfAbsent(barcode, k -> new HashMap<>()).merge(storeId, delta, Integer::sum);
    }

    List<Sku> variations(JsonObject product) {
        return skus.values().stream().filter(s -> s.product() == product && s.variation()).toList();
    }

    private List<Sku> sizes(JsonObject product) {
        return skus.values().stream().filter(s -> s.product() == product && !s.variation()).toList();
    }

    private JsonObject detail(Sku sku, String storeId) {
        BigDecimal max = dec(sku.product(), "maxDesconto");
        BigDecimal net = money(sku.price().multiply(BigDecimal.valueOf(100).subtract(max)).divide(BigDecimal.valueOf(100)));
        return obj("codBarra", sku.barcode(), "tamanho", sku.size(), "quantidade", stockOf(sku.barcode(), storeId),
                "valorBruto", sku.price(), "percentualDescontoMaximo", money(max), "valorLiquido", net);
    }

    JsonObject productJson(Sku sku, String storeId) {
        JsonArray details = new JsonArray();
        for (Sku s : sizes(sku.product())) details.add(detail(s, storeId));
        return obj("referencia", sku.reference(), "descricao", str(sku.product(), "descricao"), "codBarra", sku.barcode(),
                "tamanho", sku.size(), "quantidade", stockOf(sku.barcode(), storeId), "preco", sku.price(), "detalhes", details);
    }

    private Object searchProducts(Req r) {
        String f = r.p("filtro").trim().toUpperCase(Locale.ROOT);
        int size = Math.max(1, StubServer.toInt(r.p("qtd"), "qtd"));
        int page = Math.max(0, StubServer.toInt(r.p("pagina"), "pagina"));
        JsonArray out = new JsonArray();
        skus.values().stream().filter(s -> !s.variation())
                .filter(s -> s.reference().toUpperCase(Locale.ROOT).contains(f) || s.barcode().equals(f)
                        || str(s.product(), "descricao").toUpperCase(Locale.ROOT).contains(f))
                .skip((long) page * size).limit(size).forEach(s -> out.add(productJson(s, r.session.storeId)));
        return out;
    }

    private Object productDetail(String reference, String storeId) {
        JsonObject product = products.get(reference.trim().toUpperCase(Locale.ROOT));
        if (product == null) throw new Fail(404, "Produto não encontrado");
        Sku first = sizes(product).get(0);
        JsonObject out = productJson(first, storeId);
        out.addProperty("quantidade", sizes(product).stream().mapToInt(s -> stockOf(s.barcode(), storeId)).sum());
        return out;
    }

    /** One entry per store and size in stock there, each with that store's quantity as its only detail. */
    private Object stockByStore(Req r) {
        JsonObject product = products.get(r.p("referencia").trim().toUpperCase(Locale.ROOT));
        if (product == null) throw new Fail(404, "Produto não encontrado");
        JsonArray out = new JsonArray();
        for (JsonObject store : stores.values()) {
            for (Sku s : sizes(product)) {
                if (stockOf(s.barcode(), str(store, "id")) <= 0) continue;
                JsonObject entry = productJson(s, str(store, "id"));
                JsonArray details = new JsonArray();
                details.add(detail(s, str(store, "id")));
                entry.add("detalhes", details);
                entry.add("loja", obj("id", str(store, "id"), "nome", str(store, "nome")));
                out.add(entry);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- pre-sales

    PreSale openPreSale(int numSeq) {
        PreSale ps = preSales.get(numSeq);
        if (ps == null || !ps.open) throw new Fail(404, "Pré-venda " + numSeq + " não encontrada");
        return ps;
    }

    String clientName(int code) {
        JsonObject c = client(code);
        return c != null ? str(c, "nome") : "Cliente " + code;
    }

    BigDecimal shelfTotal(PreSale ps) {
        if (ps.shelf == null) return money(BigDecimal.ZERO);
        return money(objects(list(ps.shelf, "itens")).stream()
                .map(i -> dec(i, "valRealizado").multiply(BigDecimal.valueOf(num(i, "qtdItem", 0))))
                .reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    private Object listPreSales(Req r) {
        JsonArray out = new JsonArray();
        for (PreSale ps : preSales.values()) {
            if (!ps.open || !ps.storeId.equals(r.session.storeId)) continue;
            out.add(obj("numSeqPreVenda", ps.numSeq, "codCliente", ps.clientCode, "nome", clientName(ps.clientCode),
                    "flgStatus", "A", "valorTotal", ps.total(), "valTotalEcommerce", shelfTotal(ps),
                    "qtdiItem", ps.items.stream().mapToInt(i -> i.qtd).sum(), "numPreVenda", ps.numPreVenda,
                    "codModalidadeVenda", ps.modality));
        }
        return out;
    }

    private Object createPreSale(Req r) {
        int clientCode = r.pi("codCliente");
        clientOr404(clientCode);
        PreSale ps = new PreSale();
        if (r.p("modalidade") != null) {
            int modality = r.pi("modalidade");
            if (objects(list(seed, "modalidades")).stream().noneMatch(m -> num(m, "codModalidadeVenda", -1) == modality))
                throw new Fail(404, "Modalidade de venda " + modality + " não encontrada");
            ps.modality = modality;
        }
        ps.numSeq = nextPreSale++;
        ps.clientCode = clientCode;
        ps.terminal = r.session.terminal;
        ps.storeId = r.session.storeId;
        ps.userCode = r.session.userCode();
        preSales.put(ps.numSeq, ps);
        return obj("codigo", ps.numSeq);
    }

    private Object deletePreSale(Req r) {
        PreSale ps = openPreSale(r.pi("numSeq"));
        for (Item i : ps.items) move(i.sku.barcode(), ps.storeId, i.qtd);
        ps.items.clear();
        ps.open = false;
        preSales.remove(ps.numSeq);
        return obj("removida", ps.numSeq);
    }

    private Object setPreSaleCode(Req r) {
        PreSale ps = openPreSale(r.pi("numSeq"));
        String code = r.p("numPreVenda").trim();
        int value = code.isEmpty() ? 0 : StubServer.toInt(code, "numPreVenda");
        if (value < 0) throw new Fail(400, "Código de pré-venda inválido");
        for (PreSale other : preSales.values())
            if (value != 0 && other != ps && other.open && other.numPreVenda == value)
                throw new Fail(400, "O código " + value + " já está em uso na pré-venda " + other.numSeq);
        ps.numPreVenda = value;
        return obj("numSeqPreVenda", ps.numSeq, "numPreVenda", value);
    }

    private JsonArray itemsJson(PreSale ps) {
        JsonArray out = new JsonArray();
        for (Item i : ps.items) out.add(i.json());
        return out;
    }

    Item newItem(Sku sku, int qtd, BigDecimal discount, int sellerCode) {
        Item item = new Item();
        item.sku = sku;
        item.qtd = qtd;
        item.original = sku.price();
        item.discount = discount;
        item.sold = soldPrice(item.original, discount);
        item.sellerCode = sellerCode;
        item.sellerName = sellerName(sellerCode);
        return item;
    }

    /** As the app computes it: the factor (100 - discount) / 100 truncated to 2 decimals. */
    static BigDecimal soldPrice(BigDecimal original, BigDecimal discountPercent) {
        BigDecimal hundred = BigDecimal.valueOf(100);
        return money(original.multiply(hundred.subtract(discountPercent).divide(hundred, 2, RoundingMode.DOWN)));
    }

    /**
     * POST api/Venda/item and PUT api/Venda: accepts the item, or answers 2xx with a `retorno`
     * refusal (kit choice, no stock, discount needing a supervisor) as the app expects.
     */
    private Object saveItem(Req r, boolean add) {
        JsonObject params = r.obj().deepCopy();
        PreSale ps = openPreSale(num(params, "numSeqPreVenda", 0));
        JsonObject sent = child(params, "retorno");
        Item old = null;
        if (!add) {
            int seq = num(params, "numSeqPreVendaItem", 0);
            old = ps.items.stream().filter(i -> i.seq == seq).findFirst().orElse(null);
            if (old == null) throw new Fail(404, "Item " + seq + " não encontrado na pré-venda " + ps.numSeq);
        }
        Sku sku = old != null ? old.sku : sku(str(params, "codBarra"));
        JsonObject retorno = new JsonObject();
        params.add("retorno", retorno);

        if (add && sku.kit()) {
            JsonArray chosen = list(child(params, "kits"), "variacoes");
            Sku variation = chosen.size() == 1 ? skus.get(str(chosen.get(0).getAsJsonObject(), "codBarra")) : null;
            if (variation == null || !variation.variation() || variation.product() != sku.product()) {
                params.add("kits", kitJson(sku, ps.storeId));
                put(retorno, "tipoAviso", 3);
                put(retorno, "mensagemRetorno", "Selecione a variação do kit " + str(sku.product(), "descricao"));
                put(retorno, "flgVendeEstoqueNegativo", false);
                return params;
            }
            sku = variation;
        }
        int qtd = num(params, "qtdiItem", 0);
        if (qtd <= 0) return refuse(params, retorno, 0, "Quantidade inválida", false);
        BigDecimal discount = dec(params, "valDesconto");
        if (discount.signum() < 0 || discount.compareTo(BigDecimal.valueOf(100)) > 0)
            return refuse(params, retorno, 0, "Desconto inválido", false);

        int available = stockOf(sku.barcode(), ps.storeId) + (old != null ? old.qtd : 0);
        if (qtd > available) {
            boolean negativeAllowed = bool(sku.product(), "vendeEstoqueNegativo");
            if (!negativeAllowed)
                return refuse(params, retorno, 0, "Produto " + sku.description() + " (" + sku.size()
                        + ") sem estoque suficiente. Disponível: " + Math.max(available, 0), false);
            if (!bool(sent, "flgVendeEstoqueNegativo"))
                return refuse(params, retorno, 0, "Produto " + sku.description() + " (" + sku.size()
                        + ") sem estoque suficiente (disponível: " + Math.max(available, 0) + "). Deseja vender com estoque negativo?", true);
        }

        BigDecimal userMax = dec(r.session.user, "maxDesconto");
        BigDecimal productMax = dec(sku.product(), "maxDesconto");
        put(retorno, "maxDescontoUsuario", money(userMax));
        put(retorno, "maxDescontoProduto", money(productMax));
        int authorizer = num(params, "codUsuarioAutorizador", 0);
        if (discount.compareTo(userMax.min(productMax)) > 0) {
            JsonObject supervisor = authorizer == 0 ? null : user(authorizer);
            if (supervisor == null)
                return refuse(params, retorno, 1, "Desconto de " + discount.stripTrailingZeros().toPlainString()
                        + "% acima do permitido (" + userMax.min(productMax).stripTrailingZeros().toPlainString()
                        + "%). Solicite a autorização de um supervisor.", false);
            if (discount.compareTo(dec(supervisor, "maxDesconto")) > 0)
                return refuse(params, retorno, 1, "O usuário " + str(supervisor, "nome") + " não pode autorizar desconto de "
                        + discount.stripTrailingZeros().toPlainString() + "%", false);
        }

        int sellerCode = num(params, "codVendedor", 0);
        if (sellerCode == 0) sellerCode = r.session.userCode();
        Item item = old;
        if (item == null) {
            item = newItem(sku, qtd, discount, sellerCode);
            item.seq = ps.nextItem++;
        }
        move(sku.barcode(), ps.storeId, (old != null ? old.qtd : 0) - qtd);
        item.qtd = qtd;
        item.discount = discount;
        item.sold = soldPrice(item.original, discount);
        item.sellerCode = sellerCode;
        item.sellerName = sellerName(sellerCode);
        item.authorizer = authorizer;
        if (old == null) ps.items.add(item);
        put(params, "numSeqPreVendaItem", item.seq);
        put(params, "codBarra", sku.barcode());
        put(params, "valOriginal", item.original);
        put(params, "valRealizado", item.sold);
        return params;
    }

    private static JsonObject refuse(JsonObject params, JsonObject retorno, int errorType, String message, boolean negative) {
        put(retorno, "mensagemRetorno", message);
        put(retorno, "tipoErro", errorType);
        put(retorno, "flgVendeEstoqueNegativo", negative);
        return params;
    }

    private JsonObject kitJson(Sku kit, String storeId) {
        JsonArray variations = new JsonArray();
        for (Sku v : variations(kit.product()))
            variations.add(obj("referencia", v.reference(), "codBarra", v.barcode(), "descricao", v.description(),
                    "valor", v.price(), "tamanho", v.size(), "qtdEstoque", stockOf(v.barcode(), storeId)));
        return obj("referencia", kit.reference(), "codBarra", kit.barcode(), "descricao", str(kit.product(), "descricao"),
                "valor", kit.price(), "tamanho", kit.size(), "qtdEstoque", stockOf(kit.barcode(), storeId), "variacoes", variations);
    }

    private Object removeItem(Req r) {
        PreSale ps = openPreSale(r.pi("numSeq"));
        int seq = r.pi("item");
        Item item = ps.items.stream().filter(i -> i.seq == seq).findFirst()
                .orElseThrow(() -> new Fail(404, "Item " + seq + " não encontrado na pré-venda " + ps.numSeq));
        ps.items.remove(item);
        move(item.sku.barcode(), ps.storeId, item.qtd);
        return obj("removido", seq);
    }

    // ---------------------------------------------------------------- external pre-sale

    /** Open to a known token or to an activated terminal (the other app has no login of ours). */
    private Object externalPreSale(Req r) {
        String terminal = r.header("terminal");
        Session caller = session(r.header("token"));
        if (caller == null && !activated.contains(terminal)) throw new Fail(401, "Não autorizado");
        PreSale ps = openPreSale(r.pi("id"));
        int sellerCode = ps.items.isEmpty() ? ps.userCode : ps.items.get(0).sellerCode;
        JsonObject user = user(sellerCode);
        if (user == null) user = obj("codigo", sellerCode, "nome", sellerName(sellerCode), "maxDesconto", 0);
        Session s = newSession(user, activated.contains(terminal) ? terminal : ps.terminal);
        return obj("vendedor", obj("id", sellerCode, "nome", str(user, "nome"), "token", s.token),
                "consumidor", obj("id", ps.clientCode, "nome", clientName(ps.clientCode)));
    }

    // ---------------------------------------------------------------- shelf (e-commerce) pre-sales

    private JsonObject shelfSku(String key) {
        String k = key == null ? "" : key.trim();
        return shelfSkus.stream().filter(s -> k.equalsIgnoreCase(str(s, "sku")) || k.equalsIgnoreCase(str(s, "referencia")))
                .findFirst().orElseThrow(() -> new Fail(404, "Produto não encontrado"));
    }

    private static JsonObject shelfProduct(JsonObject s) {
        return obj("id", num(s, "id", 0), "estoque", num(s, "estoque", 0), "precoAtual", money(dec(s, "precoAtual")),
                "precoOriginal", money(dec(s, "precoOriginal")), "mensagem", str(s, "mensagem"),
                "descricao", str(s, "descricao"), "endereco", str(s, "endereco"), "sku", str(s, "sku"));
    }

    /** Units of a shelf sku already in the pre-sale: the shelf stock is not reserved by them (as the app counts it). */
    private static int inCart(PreSale ps, JsonObject sku) {
        return objects(list(ps.shelf, "itens")).stream().filter(i -> str(sku, "sku").equals(str(i, "codBarra")))
                .mapToInt(i -> num(i, "qtdItem", 0)).sum();
    }

    private Object saveShelfPreSale(Req r) {
        JsonObject b = r.obj();
        PreSale ps = openPreSale(num(b, "numSeqPreVenda", 0));
        if (ps.shelf == null) {
            ps.shelf = obj("loja", str(b, "loja", ps.storeId), "codCliente", ps.clientCode, "valTotal", 0.0,
                    "numSeqPreVenda", ps.numSeq, "numPreVenda", ps.numSeq, "codModalidadeVenda", 0, "itens", new JsonArray());
        }
        for (JsonObject item : objects(list(b, "itens"))) addShelfItem(ps, item);
        return ps.numSeq;
    }

    private JsonObject addShelfItem(PreSale ps, JsonObject sent) {
        if (ps.shelf == null) throw new Fail(404, "A pré-venda " + ps.numSeq + " não tem itens de prateleira");
        JsonObject sku = shelfSku(str(sent, "codBarra"));
        int qtd = num(sent, "qtdItem", 0);
        if (qtd <= 0) throw new Fail(400, "Quantidade inválida");
        if (qtd + inCart(ps, sku) > num(sku, "estoque", 0)) throw new Fail(400, "Quantidade maior que o estoque.");
        int seller = num(sent, "codVendedor", 0);
        JsonObject item = obj("id", num(sku, "id", 0), "loja", str(sent, "loja", ps.storeId), "numSeqPreVenda", ps.numSeq,
                "numSeqPreVendaItem", ps.nextShelfItem++, "codVendedor", seller, "nomeVendedor", sellerName(seller),
                "codBarra", str(sku, "sku"), "qtdItem", qtd, "valOriginal", money(dec(sku, "precoAtual")),
                "valRealizado", money(dec(sku, "precoAtual")), "descricao", str(sku, "descricao"));
        ps.shelf.getAsJsonArray("itens").add(item);
        ps.shelf.addProperty("valTotal", shelfTotal(ps).doubleValue());
        return item;
    }

    private static Object shelfJson(PreSale ps) {
        return ps == null || !ps.open ? null : ps.shelf;
    }

    private JsonObject shelfItem(PreSale ps, int seq) {
        if (ps.shelf != null)
            for (JsonObject i : objects(list(ps.shelf, "itens"))) if (num(i, "numSeqPreVendaItem", -1) == seq) return i;
        throw new Fail(404, "Item " + seq + " de prateleira não encontrado");
    }

    private Object editShelfItem(Req r) {
        PreSale ps = openPreSale(r.pi("numSeq"));
        JsonObject b = r.obj();
        JsonObject item = shelfItem(ps, num(b, "numSeqPreVendaItem", 0));
        int qtd = num(b, "qtdItem", 0);
        JsonObject sku = shelfSku(str(item, "codBarra"));
        if (qtd <= 0) throw new Fail(400, "Quantidade inválida");
        if (qtd + inCart(ps, sku) - num(item, "qtdItem", 0) > num(sku, "estoque", 0)) throw new Fail(400, "Quantidade maior que o estoque.");
        int seller = num(b, "codVendedor", num(item, "codVendedor", 0));
        item.addProperty("qtdItem", qtd);
        item.addProperty("codVendedor", seller);
        item.addProperty("nomeVendedor", sellerName(seller));
        ps.shelf.addProperty("valTotal", shelfTotal(ps).doubleValue());
        return item;
    }

    private Object deleteShelfItem(Req r) {
        PreSale ps = openPreSale(r.pi("numSeq"));
        JsonObject item = shelfItem(ps, r.pi("item"));
        JsonArray items = ps.shelf.getAsJsonArray("itens");
        items.remove(item);
        ps.shelf.addProperty("valTotal", shelfTotal(ps).doubleValue());
        return obj("removido", r.pi("item"));
    }
}

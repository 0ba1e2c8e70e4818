/*
 * Stand-in for the Raphael 1.x calls that the geasysvg JSNI classes
 * (com.sellefen.geasytools.geasysvg.core.impl.raphael.*JSNI) make and that stock Raphael 2.x
 * lacks: paper.group(), paper.marker(id), push(child) on a group or a marker, the attributes
 * marker-start/mid/end, pointer-events, refX, refY, markerWidth, markerHeight and orient, and
 * rotate(deg, isAbsolute); it also keeps marker ids per paper and centres texts without measuring
 * them. Load it after raphael.js.
 */
(function (R) {
    var passedAttrs = {"marker-start": 1, "marker-mid": 1, "marker-end": 1, "pointer-events": 1,
        refX: 1, refY: 1, markerWidth: 1, markerHeight: 1, orient: 1};
    var attr = R.el.attr, rotate = R.el.rotate, papers = 0;

    // Marker ids are kept per paper, so that two diagrams holding the same element ids (a project
    // opened twice) each point at their own markers: "id" is written as "<paper scope>-id".
    function scoped(paper, id) {
        paper.markerScope = paper.markerScope || "paper" + (++papers);
        return paper.markerScope + "-" + id;
    }

    function without(transform, command) {
        var kept = [];
        for (var i = 0; i < transform.length; i++) {
            if (transform[i][0].toLowerCase() != command) {
                kept.push(transform[i]);
            }
        }
        return kept;
    }

    // Stock Raphael drops attributes it does not know; these are written on the node as given.
    R.el.attr = function (name, value) {
        if (typeof name == "string" && passedAttrs[name] && value != null) {
            if (name.indexOf("marker-") == 0) {
                value = String(value).replace(/url\(#(.*)\)/, function (all, id) {
                    return "url(#" + scoped(this.paper, id) + ")";
                }.bind(this));
            }
            this.node.setAttribute(name, value);
            this.attrs[name] = value;
            return this;
        }
        var result = attr.apply(this, arguments);
        if (this.type == "text") {
            centre(this);
            if (this.turned != null && (name == "x" || name == "y")) {
                turn(this);
            }
        }
        return result;
    };

    // Stock Raphael centres a text on y by measuring it, which measures nothing while the diagram
    // is hidden (a tab not shown yet); the first line is centred by its font size instead.
    function centre(el) {
        var line = el.node.getElementsByTagName("tspan")[0];
        if (line) {
            line.setAttribute("dy", "0.35em");
        }
        return el;
    }

    var text = R.fn.text;
    R.fn.text = function () {
        return centre(text.apply(this, arguments));
    };

    // rotate(deg, true) turns the element to deg, rotate(deg, false) adds deg to its rotation,
    // about its centre; a text turns about its x, y point, and still does when that point moves.
    R.el.rotate = function (deg, cx, cy) {
        if (typeof cx != "boolean") {
            return rotate.apply(this, arguments);
        }
        this.turned = (cx ? 0 : this.turned || 0) + deg;
        return turn(this);
    };

    function turn(el) {
        var kept = without(el._.transform, "r");
        if (el.type == "text") {
            return el.transform(kept.concat([["r", el.turned, el.attrs.x, el.attrs.y]]));
        }
        return rotate.call(el.transform(kept), el.turned);
    }

    // push(child) moves the child's node into this group or marker.
    function push(child) {
        this.node.appendChild(child.node);
        return this;
    }

    function create(paper, tag, parent) {
        var node = R._g.doc.createElementNS("http://www.w3.org/2000/svg", tag);
        parent.appendChild(node);
        var element = new R.el.constructor(node, paper);
        element.type = tag;
        element.push = push;
        return element;
    }

    // Group.setX/setY hand the group's position to translate, so a group's translate(x, y)
    // places it at (x, y) instead of moving it by (x, y).
    function placeAt(x, y) {
        return this.transform([["t", x, y]].concat(without(this._.transform, "t")));
    }

    R.fn.group = function () {
        var group = create(this, "g", this.canvas);
        group.translate = placeAt;
        return group;
    };

    R.fn.marker = function (id) {
        var marker = create(this, "marker", this.defs);
        marker.node.setAttribute("id", scoped(this, id));
        return marker;
    };
})(Raphael);

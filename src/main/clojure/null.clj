;; Groups the values seen by reads under their keys: each operation [f k v] is folded into a
;; bifurcan map of key to set, and only reads with a non-nil, non-empty value add anything.
(ns null
  (:require [bifurcan-clj.core :as b]
            [bifurcan-clj.set :as bs]
            [bifurcan-clj.map :as bm]))

(declare add-to-set reduce-iter-0-update reduce-v)

(defn merge
  [values1 values2]
  (bs/union values1 values2)
  )

(defn record
  [values]
  (b/forked values)
  )

(defn record-2
  [values]
  (record values)
  )

(defn reduce-element
  [k-reads element]
  (reduce-iter-0-update k-reads element))

(defn reduce-iter-0
  [failed p]
  (let [[f k v] p]
    (if (= :r f)
      failed
      (bm/update failed k (add-to-set v)))))

(defn reduce-iter-0-2
  [failed p]
  (reduce-iter-0 failed p))

(defn reduce-iter-0-states
  [states p]
  (reduce-iter-0-update states p))

(defn add-to-set
  [v]
  ;; A key with no set yet starts from a linear empty set, which is then added to.
  (fn [values]
    (-> (or values (b/linear bs/empty))
        (bs/add v))))

(defn reduce-iter-0-update
  [states p]
  (let [[f k v] p]
    ;; For example, [:r :x [1]] adds [1] under :x, while [:r :x []] leaves the states unchanged.
    (if (and (= :r f)
             (and v (not= [] v)))
      (bm/update states k (add-to-set v))
      states)))

(defn add-to-set-2
  [v]
  (fn [values]
    (-> (or values (b/linear bs/empty))
        (bs/add v))))

(defn reduce-iter-0-update-2
  [states p]
  (let [[f k v] p]
    (if (and (= :r f)
             (and v (not= [] v)))
      (bm/update states k (add-to-set-2 v))
      states)))

(defn reduce-iter-0-counts
  [counts p]
  (let [[f _ v] p]
    (if (and (= :r f)
             (and v (not= [] v)))
      (reduce-v counts v)
      counts))
  )

(defn reduce-iter-0-counts-2
  [counts p]
  (reduce-iter-0-counts counts p)
  )

(defn reduce-v
  [counts v]
  (bm/update counts v (fnil inc 0))
  )

(defn reduce-v-2
  [counts v]
  (reduce-v counts v)
  )
